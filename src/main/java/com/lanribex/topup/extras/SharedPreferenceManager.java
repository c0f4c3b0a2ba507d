/*
 * Wraps the app's private SharedPreferences file, named after the app_name string resource. It
 * reads the username and auth token, each defaulting to "", and clearSession removes the session
 * keys in a single apply.
 */
package com.lanribex.topup.extras;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanribex.topup.R;

public class SharedPreferenceManager {

    public final SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused, and its changes are pending until apply
     * or commit.
     */
    public final SharedPreferences.Editor editor;

    public SharedPreferenceManager(Context context) {
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final String getUsername() {
        return prefs.getString("username", "");
    }

    public final String getAuthToken() {
        return prefs.getString("auth_token", "");
    }

    public final void clearSession() {
        SharedPreferences.Editor editor = this.editor;
        editor.remove("user_id");
        editor.remove("auth_phone");
        editor.remove("auth_token");
        editor.remove("is_phone");
        editor.remove("user_pin");
        editor.remove("showNoticeDialog");
        // apply writes asynchronously, and "username" is not removed, so getUsername still returns
        // it after clearSession.
        editor.apply();
    }
}
