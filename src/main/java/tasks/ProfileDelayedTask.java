package tasks;

import app.dispatch2.Dispatcher;

import com.lanribex.topup.auth.LoginActivity;

/**
 * Two roles under one name. Built with (kind, screen) it is the Dispatcher that fills that screen
 * from its response (28 savings home, 29 savings installments). Built with (login screen, username,
 * password) it is the delayed step that sends the sign-in request.
 */
public final class ProfileDelayedTask extends Dispatcher implements Runnable {

    /** The kind of the sign-in role; Dispatcher never sees it as a response kind. */
    public static final int LOGIN = -1;

    public final String username;
    public final String password;

    public ProfileDelayedTask(int kind, Object screen) {
        super(kind, screen);
        this.username = null;
        this.password = null;
    }

    public ProfileDelayedTask(LoginActivity activity, String username, String password) {
        super(LOGIN, activity);
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        if (kind != LOGIN) {
            throw new IllegalStateException("Only the sign-in role runs");
        }
        ((LoginActivity) delegate).sendLoginRequest(username, password);
    }
}
