/*
 * Starts the app by fetching its configuration. onCreate builds the config address from the native
 * config() string and sends one uncached ActivityHeadersRequest of kind NO_SESSION_KIND. A success
 * goes to SplashResponseHandler, and any failure opens the error popup. The native library must be
 * loaded, as the static block does, before config() runs.
 */
package com.lanribex.topup;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.callbacks2.SplashResponseHandler;
import app.topup.callbacks.ActivityHeadersRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.activities.ActivityInsetsListener;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.utils.Base;
import com.lanribex.topup.utils.ErrorMessage;

/**
 * The launcher. It asks the server for its configuration (no sign-in yet, so only code-key goes
 * out) and SplashResponseHandler lets the user in only when the server's secret key, app secret
 * and name match this app's; then the permissions are asked and the next screen opens.
 */
public class SplashActivity extends AppCompatActivity {
    static {
        // Loaded when the class is first used, so the native config() method is bound before
        // onCreate calls it.
        System.loadLibrary("native-lib");
    }

    /** Request kind outside 0 to 28: ActivityHeadersRequest then sends only code-key. */
    public static final int NO_SESSION_KIND = -1;

    /**
     * The licence values the server's answer must match. This build carries no key, so the check
     * refuses and the splash ends on "Configuration Problem".
     */
    public final String secretKey = "";
    public final String appSecret = "";

    public ResponseMsg errorDialog;
    public String configUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(6));
        errorDialog = new ResponseMsg(this);

        // config() must give exactly three colon-separated parts. Base.decode of the first two,
        // followed by the third as it stands, makes the URL. Any other count leaves configUrl
        // null.
        String[] parts = config().split(":");
        if (parts.length == 3) {
            configUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }

        ActivityHeadersRequest request = new ActivityHeadersRequest(this, configUrl,
                new SplashResponseHandler(this),
                error -> {
                    errorDialog.show();
                    errorDialog.showMessage("Error", ErrorMessage.of(error));
                    errorDialog.bindCloseListener();
                },
                NO_SESSION_KIND);
        // Not cached, so each launch asks the server again instead of reusing an earlier answer.
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    private native String config();
}
