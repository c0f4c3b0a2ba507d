/*
 * Sets up the tabbed add-money screen. It turns on edge-to-edge drawing, picks an insets
 * controller by API level to set the status-bar appearance, and then inflates the layout. After
 * that it attaches an insets listener to the root view, wires the back button, and links a
 * ViewPager2 to its TabLayout through TabLayoutMediator.
 */
package com.lanribex.topup.activities.addmoney;

import app.dispatch.ActionHandler;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;

import com.google.android.material.tabs.TabLayoutMediator;

import compat.LegacyInsetsController;
import compat.Api26InsetsController;
import compat.Api30InsetsController;
import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import com.google.android.material.tabs.TabLayout;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.AddMoneyTabAdapter;

import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsController;

public class AddMoneyActivity extends AppCompatActivity {

    /**
     * Index of the page shown first, set to 0 in the static block.
     */
    public static final int INITIAL_TAB;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public AddMoneyTabAdapter adapter;

    static {
        INITIAL_TAB = 0;
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // Content is drawn behind the system bars from here on, which is why the root view gets an
        // insets listener below.
        EdgeToEdge.enable(this);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        InsetsController insetsController;
        int version = Build.VERSION.SDK_INT;
        // window.getInsetsController() only exists from API 30, so that branch alone uses it, and
        // it also stores the window on the controller after construction; API 26 to 29 and older
        // devices use the window-based controllers.
        if (version >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            api30Controller.window = window;
            insetsController = api30Controller;
        } else {
            insetsController =  (version >= 26) ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);

        setContentView(R.layout.activity_add_money);

        View root = findViewById(R.id.main);
        CaseListener caseListener = new CaseListener(0);
        // The listener is registered after setContentView because R.id.main only exists once the
        // layout is inflated.
        ViewCompat.setOnApplyWindowInsetsListener(root, caseListener);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new ClickHandler(0, this));

        adapter = new AddMoneyTabAdapter(this);
        // The adapter must be set before attach(), because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        viewPager.setAdapter(adapter);

        new TabLayoutMediator(tabLayout, viewPager, new ActionHandler(1, this)).attach();

        // Set initial tab
        viewPager.setCurrentItem(INITIAL_TAB, false);
    }
}
