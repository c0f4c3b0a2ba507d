/*
 * Shows one card screen whose data comes from a network request. onCreate sets edge-to-edge
 * drawing and the status bar style, then builds `cardCode` from a colon-separated string supplied
 * by the native library. It stores the preference manager, the message helper and the card views
 * in public fields, which the handlers built with `this` can reach. onResume sends an
 * ActivityHeadersRequest to `cardCode` every time the screen comes to the front, with a Dispatcher
 * and an ActionHandler as its callbacks.
 */
package com.lanribex.topup.activities.card;

import app.dispatch.ActionHandler;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;

import compat.LegacyInsetsController;
import compat.Api26InsetsController;
import compat.Api30InsetsController;
import androidx.core.view.ViewCompat;
import com.android.volley.DefaultRetryPolicy;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import app.dispatch2.Dispatcher;

import com.lanribex.topup.R;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsController;

import com.android.volley.Request;

import app.topup.callbacks.ActivityHeadersRequest;
import com.android.volley.toolbox.Volley;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public class CardActivity extends AppCompatActivity {

    public String cardCode;
    public SharedPreferenceManager preferenceManager;
    public ResponseMsg responseMsg;
    public TextView cardTitleView, cardNumberView, cardAmountView;
    public CardView cardView;
    public ImageView cardImageView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The same keyboard controller goes to whichever insets controller is picked below.
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // pick the insets controller matching the platform version
        InsetsController insetsController;
        // Window.getInsetsController() exists only from API 30, so only this branch calls it. The
        // window is also stored on the controller's field after construction.
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else {
            // API 26–29 gets the Api26 variant and anything older gets the legacy one. From here
            // on, all three are used only through the InsetsController interface.
            insetsController = sdkInt >= 26
                    ? new Api26InsetsController(window, keyboardController)
                    : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);

        // Inflation must come before the findViewById calls below, including R.id.main for the
        // insets listener.
        setContentView(R.layout.activity_card);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new CaseListener(4)
        );

        // A value shaped like "x:y:z" gives decode(x, y) + "z". Any other number of parts leaves
        // `cardCode` null, and onResume still uses it.
        String[] parts = cards().split(":");
        if(parts.length == 3){
            cardCode = Base.decode(parts[0],parts[1])+parts[2];
        }

        preferenceManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);

        cardTitleView = findViewById(R.id.card_title_view);
        cardNumberView = findViewById(R.id.card_number_view);
        cardAmountView = findViewById(R.id.card_amount_view);
        cardView = findViewById(R.id.card_view);
        cardImageView = findViewById(R.id.card_image_view);

        // Only the close button is wired here. The handler receives the activity itself.
        findViewById(R.id.cross_button).setOnClickListener(new ClickHandler(2,this));

    }

    @Override
    public final void onResume(){
        super.onResume();

        // Built again on every resume, so coming back to this screen fetches the card again.
        Request<?> request = new ActivityHeadersRequest(
                this,
                cardCode,
                new Dispatcher(9,this),
                new ActionHandler(2,this),
                1
        );
        // The first attempt waits 10 seconds, then Volley's default retry count and backoff
        // multiplier apply.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each resume creates a new request queue rather than reusing one.
        Volley.newRequestQueue(this)
                .add(request);
    }

    /**
     * Backed by "native-lib". The static block loads it when the class initialises, before
     * onCreate can call this method.
     */
    private native String cards();
    static {
        System.loadLibrary("native-lib");
    }
}
