/*
 * Checks the splash screen's configuration response before the app asks for permissions. When
 * "success" is true and the returned secret key, app secret and name all match the activity's
 * values and package name, ignoring case, the runtime permissions are requested through Dexter and
 * the result goes to PermissionListener. A mismatch shows a configuration error. A null response
 * or success false does nothing.
 */
package app.callbacks2;

import com.karumi.dexter.Dexter;
import com.lanribex.topup.SplashActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiResponseListener;

public final class SplashResponseHandler implements ApiResponseListener {

    public final SplashActivity activity;

    public SplashResponseHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        SplashActivity splashActivity = this.activity;
        if (response != null) {
            try {
                boolean success = response.getBoolean("success");
                // All three data fields are read before success is checked, so a missing data
                // object or key opens the error dialog even when success is false.
                JSONObject data = response.getJSONObject("data");
                String secretKey = data.getString("secret_key");
                String name = data.getString("name");
                String appSecret = data.getString("app_secret");
                if (success) {
                    // The server configuration must match this app before permissions are requested
                    if (secretKey.equalsIgnoreCase(splashActivity.secretKey) && appSecret.equalsIgnoreCase(splashActivity.appSecret) && name.equalsIgnoreCase(splashActivity.getPackageName())) {
                        // Passed as one list, so Dexter reports them together in a single
                        // onPermissionsChecked call.
                        List permissions = Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                        Dexter.withContext(splashActivity).withPermissions(permissions).withListener(new PermissionListener(this)).check();
                    } else {
                        splashActivity.errorDialog.show();
                        splashActivity.errorDialog.setContent("Error", "Configuration Problem");
                        splashActivity.errorDialog.setupButton();
                    }
                }
            } catch (JSONException e) {
                splashActivity.errorDialog.show();
                splashActivity.errorDialog.setContent("Error", e.getMessage());
                splashActivity.errorDialog.setupButton();
            }
        }
    }
}
