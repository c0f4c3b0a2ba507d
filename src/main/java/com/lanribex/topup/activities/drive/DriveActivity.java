package com.lanribex.topup.activities.drive;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;
import app.dispatch.ActionHandler;
import app.dispatch2.Dispatcher;

import tabs.TabMediator;

import adapters.DrivePagerAdapter;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;
import compat.ViewCompat;
import compat.WindowInsetsHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanribex.topup.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import insets.InsetsController;

public class DriveActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;


    public static final int DEFAULT_VALUE = 0;


    public DrivePagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this); // Enable edge-to-edge mode

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        Dispatcher insetsDispatcher = new Dispatcher(decorView);

        InsetsController windowInsetsController;


        // Chooses the insets controller by platform level. Level 30 and up wraps the window's own
        // controller, 26 to 29 use the Api26 variant and older levels the legacy one. All three
        // share one dispatcher bound to the decor view.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), insetsDispatcher);
            windowInsetsController = api30Controller;
            // Only the API 30 controller also holds the window, and it gets it after construction.
            api30Controller.window = window;
        } else if (Build.VERSION.SDK_INT >= 26) {
            windowInsetsController = new Api26InsetsController(window, insetsDispatcher);
        } else {
            windowInsetsController = new LegacyInsetsController(window, insetsDispatcher);
        }


        // Status bar icons get the non-light style before the layout is inflated.
        windowInsetsController.setLightStatusBars(false);
        setContentView(2131558438);


        View mainView = findViewById(R.id.main);
        CaseListener listener = new CaseListener(12);
        // Makes sure ViewCompat is loaded before the listener is set
        WeakHashMap tags = ViewCompat.tags;
        // The inset listener attaches to the view with id main, so this must run after
        // setContentView.
        WindowInsetsHelper.setListener(mainView, listener);

        // Initialize views
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ClickHandler(3, this));

        // Set up ViewPager with adapter
        pagerAdapter = new DrivePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Link TabLayout with ViewPager
       new TabMediator(tabLayout, viewPager, new ActionHandler(4,this)).attach();


    }


}
