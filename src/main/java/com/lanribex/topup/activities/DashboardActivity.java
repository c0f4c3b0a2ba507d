package com.lanribex.topup.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import app.topup.callbacks.DismissDialogListener;
import app.ui.listeners.ActivityInsetsListener;

import base.ActivityContext;

import com.lanribex.topup.R;

/**
 * A second home screen that nothing in the app opens. Other screens read its user values first
 * and fall back to MainActivity's while they are null, which they stay unless this screen fills
 * them. Leaving it asks first (DialogOptionListener mode 0).
 */
public class DashboardActivity extends ActivityContext {

    public static String userName, userNumber, selectedCurrency, userCurrency;
    public static Integer initialValue = 0, currentIndex = 0, cachedValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_page);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(23));
        ((TextView) findViewById(R.id.title_text)).setText("Dashboard");
        findViewById(R.id.back).setOnClickListener(v -> confirmExit());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmExit();
            }
        });
    }

    public final void confirmExit() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to close the app?")
                .setPositiveButton("Yes", new DialogOptionListener(this, 0))
                .setNegativeButton("No", new DismissDialogListener(2))
                .show();
    }
}
