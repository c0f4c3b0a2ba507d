/*
 * Lets the user choose a lock method and a dot size, both saved in shared preferences. onCreate
 * sets the window style and binds the radio group, both radio buttons, the dot-size field and the
 * save button to public fields. It then prefills them from "auth_method" and "dot_size" in
 * `preferenceManager.prefs`. DeviceLockClickListener handles both buttons, with case 0 for close
 * and case 1 for save. Each case gets this activity and so can read those fields.
 */
package com.lanribex.topup.activities.devicelock;

import app.callbacks.CaseListener;

import compat.LegacyInsetsController;
import compat.Api26InsetsController;
import compat.Api30InsetsController;
import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;


import com.lanribex.topup.R;
import com.lanribex.topup.extras.SharedPreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsController;

import app.devicelock.DeviceLockClickListener;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public class DeviceLockActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public RadioGroup  authMethodGroup;
    public RadioButton patternRadio;
    public RadioButton pinRadio;
    public EditText dotSizeInput;
    public Button    saveButton;
    public SharedPreferenceManager preferenceManager;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // pick the insets controller matching the platform version
        InsetsController insetsController;
        // API 30+ takes the window's own insets controller, 26–29 the Api26 variant, and older
        // versions the legacy one.
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else {
            insetsController = sdkInt >= 26
                    ? new Api26InsetsController(window, keyboardController)
                    : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);

        // The layout must be inflated before the views and R.id.main are looked up.
        setContentView(R.layout.activity_device_lock);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new CaseListener(6)
        );

        authMethodGroup = findViewById(R.id.auth_method_group);
        patternRadio    = findViewById(R.id.radio_pattern);
        pinRadio        = findViewById(R.id.radio_pin);
        dotSizeInput    = findViewById(R.id.dot_size_input);
        saveButton      = findViewById(R.id.save_device_lock_button);

        preferenceManager = new SharedPreferenceManager(this);

        findViewById(R.id.cross_button).setOnClickListener(new DeviceLockClickListener(this, DEFAULT_INDEX));

        // Defaults when nothing is saved: method 0, so neither radio is checked here, and dot size
        // 10.
        int auth = preferenceManager.prefs.getInt("auth_method", 0);
        int dot  = preferenceManager.prefs.getInt("dot_size", 10);


        // The field always shows a number: the saved size, or 10 when none is saved.
        dotSizeInput.setText(String.valueOf(dot));
        // 1 checks the pattern radio and 2 the PIN radio. Any other value leaves the radios as the
        // layout defines them.
        if (auth == 1) {
            patternRadio.setChecked(true);
        } else if (auth == 2) {
            pinRadio.setChecked(true);
        }


        saveButton.setOnClickListener(new DeviceLockClickListener(this,1));

    }

}
