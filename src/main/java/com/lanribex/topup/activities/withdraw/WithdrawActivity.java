package com.lanribex.topup.activities.withdraw;

import app.dispatch.ActionHandler;

import app.callbacks.ClickHandler;

import app.ui.listeners.ActivityInsetsListener;

import com.google.android.material.tabs.TabLayoutMediator;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;
import androidx.core.view.ViewCompat;

import insets.InsetsController;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.ViewPager2;


import com.google.android.material.tabs.TabLayout;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.WithdrawTabAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.SoftwareKeyboardControllerCompat;


/**
 * Withdraw hub screen with tabs. A ViewPager2 is filled by WithdrawTabAdapter and linked to the
 * TabLayout through TabMediator.
 */
public class WithdrawActivity extends AppCompatActivity {

    /**
     * TabLayout used to display the withdraw tabs.
     * Linked with the ViewPager to show corresponding fragments.
     */
    public TabLayout tabLayout;

    /**
     * ViewPager2 used to display the fragment of each withdraw tab.
     * Works with TabLayout to handle UI synchronization.
     */
    public ViewPager2 viewPager;

    /**
     * Adapter that provides the fragments for each tab in the ViewPager2.
     */
    public WithdrawTabAdapter tabAdapter;

    /**
     * Called when the activity is starting. Initializes views, sets up the ViewPager
     * and TabLayout and configures listeners.
     *
     * @param savedInstanceState Saved instance state bundle from system, can be null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        // Configure the status bar appearance before the layout is set.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController insetsController;
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else {
            insetsController = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);
        setContentView(R.layout.activity_withdraw);
        View mainView = findViewById(R.id.main);
        // Unlike the two proceed screens, which pass null, this screen registers an insets
        // listener on its main view.
        ActivityInsetsListener insetsListener = new ActivityInsetsListener(14);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(17, this));
        // The adapter is created with this activity, so its fragments follow this activity's
        // lifecycle.
        tabAdapter = new WithdrawTabAdapter(this);
        viewPager.setAdapter(tabAdapter);
        // The mediator is attached after the adapter is set on the pager. Tab clicks and page
        // changes are then routed through the ActionHandler built with this activity.
        new TabLayoutMediator(tabLayout, viewPager,
                new ActionHandler(16, this)).attach();
        viewPager.setCurrentItem(0, false);
    }
}
