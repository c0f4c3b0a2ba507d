/*
 * Sets up a tabbed paging screen. It turns on edge-to-edge drawing, picks an insets controller by
 * platform level and calls setLightStatusBars(false) on it, then sets the layout. After that it
 * wires an insets listener on the root view, a click handler on the back image, and a ViewPager2
 * fed by DrivePagerAdapter. TabLayoutMediator ties that pager to the TabLayout. The view lookups
 * must come after setContentView.
 */
package com.lanribex.topup.activities.drive;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;
import app.dispatch.ActionHandler;

import com.google.android.material.tabs.TabLayoutMediator;

import adapters.DrivePagerAdapter;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;
import androidx.core.view.ViewCompat;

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


import insets.InsetsController;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public class DriveActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it from the layout. The mediator created at the end of onCreate
     * links it with viewPager.
     */
    public TabLayout tabLayout;
    public ViewPager2 viewPager;



    public DrivePagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this); // Enable edge-to-edge mode

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);

        InsetsController windowInsetsController;


        // Chooses the insets controller by platform level. Level 30 and up wraps the window's own
        // controller, 26 to 29 use the Api26 variant and older levels the legacy one. All three
        // share one keyboard controller bound to the decor view.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            windowInsetsController = api30Controller;
            // Only the level 30 branch stores the window on the controller after construction. The
            // other two variants receive it in their constructors.
            api30Controller.window = window;
        } else if (Build.VERSION.SDK_INT >= 26) {
            windowInsetsController = new Api26InsetsController(window, keyboardController);
        } else {
            windowInsetsController = new LegacyInsetsController(window, keyboardController);
        }


        windowInsetsController.setLightStatusBars(false);
        setContentView(R.layout.activity_drive);


        // Lookups like this only work after setContentView. Before it the activity has no views
        // and findViewById returns null.
        View mainView = findViewById(R.id.main);
        CaseListener listener = new CaseListener(12);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, listener);

        // Initialize views
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ClickHandler(3, this));

        // Set up ViewPager with adapter
        pagerAdapter = new DrivePagerAdapter(this);
        // The adapter has to be set before attach() below, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has none.
        viewPager.setAdapter(pagerAdapter);

        // Link TabLayout with ViewPager
       new TabLayoutMediator(tabLayout, viewPager, new ActionHandler(4,this)).attach();


    }


}
