package com.lanribex.topup.auth;

import app.callbacks.ClickHandler;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;

import appcompat.ActivityContext;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;

import compat.SystemBarControllerApi26;
import compat.SystemBarControllerApi30;
import compat.SystemBarControllerLegacy;
import compat.ViewInsetsHelper;

import keyboard.KeyboardController;

import systembars.SystemBarController;

public class VerifyOtpActivity extends ActivityContext {

    public static final int DEFAULT_INT = 0;
    public AppCompatButton btnVerify;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Pick the system bar controller for the running API level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        KeyboardController keyboardController = new KeyboardController(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        SystemBarController barController;
        if (sdkInt >= 30) {
            SystemBarControllerApi30 api30Controller = new SystemBarControllerApi30(window.getInsetsController(), keyboardController);
            barController = api30Controller;
            api30Controller.window = window;
        } else {
            barController = sdkInt >= 26 ? new SystemBarControllerApi26(window, keyboardController) : new SystemBarControllerLegacy(window, keyboardController);
        }
        barController.setLightStatusBars(false);

        setContentView(R.layout.activity_otp_verify);

        View rootView = findViewById(R.id.main);
        ViewInsetsHelper.setOnApplyWindowInsetsListener(rootView, new ActivityInsetsListener(5));

        btnVerify = findViewById(R.id.btn_verify_otp);
        btnVerify.setEnabled(true);
        btnVerify.setOnClickListener(new ClickHandler(22, this));
    }
}
