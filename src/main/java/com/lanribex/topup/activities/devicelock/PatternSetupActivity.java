/*
 * Hosts the pattern-drawing screen. onCreate sets edge-to-edge drawing and the status bar style,
 * inflates the layout and binds the PatternView. It sizes the pattern's dots from the "dot_size"
 * preference, then routes pattern events to ActionHandler case 3 with this activity. `pattern`
 * starts as null, and that handler can reach it through the activity.
 */
package com.lanribex.topup.activities.devicelock;

import app.dispatch.ActionHandler;

import app.callbacks.CaseListener;

import compat.LegacyInsetsController;
import compat.Api26InsetsController;
import compat.Api30InsetsController;
import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;


import com.lanribex.topup.R;
import com.lanribex.topup.extras.PatternView;
import com.lanribex.topup.extras.SharedPreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsController;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public class PatternSetupActivity extends AppCompatActivity {

    public PatternView patternView;
    public SharedPreferenceManager preferenceManager;
    /**
     * Public so the pattern callback can store its result through the activity. It is null until
     * then.
     */
    public String pattern = null;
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
        // Only API 30+ can use Window.getInsetsController(). Older versions get the Api26 or
        // legacy variant.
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

        // The layout must exist before R.id.main and R.id.pattern_view are looked up.
        setContentView(R.layout.activity_pattern_setup);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new CaseListener(7)
        );


        patternView = findViewById(R.id.pattern_view);
        preferenceManager = new SharedPreferenceManager(this);

        // The preference is read twice with the same default. A missing key gives 10, and a saved
        // 0 is replaced by 10 in the else branch. Any other value, negatives included, is passed
        // as the radius as it is.
        if(preferenceManager.prefs.getInt("dot_size",10) != 0){
            patternView.setDotRadius(preferenceManager.prefs.getInt("dot_size",10));
        }else{
            patternView.setDotRadius(10);
        }

        // Pattern callbacks go to ActionHandler case 3, which also receives this activity.
        patternView.setOnPatternListener(new ActionHandler(3,this));


    }

}
