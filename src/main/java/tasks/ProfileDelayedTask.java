/*
 * Captures the username and password at construction and passes them unchanged to
 * LoginActivity.sendLoginRequest when run, so later edits to the form cannot change this request.
 */
package tasks;

import com.lanribex.topup.auth.LoginActivity;

/**
 * The delayed step of the sign-in screen: sends the sign-in request with the typed username and
 * password.
 */
public final class ProfileDelayedTask implements Runnable {

    public final LoginActivity activity;
    public final String username;
    public final String password;

    public ProfileDelayedTask(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        activity.sendLoginRequest(username, password);
    }
}
