/*
 * Sets up the OTP verification screen. It enables edge-to-edge layout, turns off the light
 * status-bar appearance through a controller chosen per API level, and puts an insets listener on
 * the root view. Clicks on the verify button go to ClickHandler mode 22.
 */
package com.lanribex.topup.auth;

import app.callbacks.ClickHandler;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;

import insets.InsetsController;

public class VerifyOtpActivity extends AppCompatActivity {

    public AppCompatButton btnVerify;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Pick the system bar controller for the running API level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController barController;
        if (sdkInt >= 30) {
            // getInsetsController is only available from API 30, hence the version check around
            // it.
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            barController = api30Controller;
            api30Controller.window = window;
        } else {
            barController = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        // Applied before setContentView inflates the layout. It only changes the system bar
        // appearance.
        barController.setLightStatusBars(false);

        setContentView(R.layout.activity_otp_verify);

        View rootView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActivityInsetsListener(5));

        btnVerify = findViewById(R.id.btn_verify_otp);
        // Enabled unconditionally, so the button can be tapped as soon as the screen shows.
        btnVerify.setEnabled(true);
        btnVerify.setOnClickListener(new ClickHandler(22, this));
    }
}
