package com.lanribex.topup.auth;

import android.os.Handler;
import android.view.View;

import com.lanribex.topup.extras.Helper;

import tasks.ProfileDelayedTask;

class LoginActivity$4 implements View.OnClickListener {
  public final LoginActivity activity;
  public LoginActivity$4(LoginActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onClick(View v) {
    String username = activity.usernameInput.getText().toString().trim();
    String password = activity.passwordInput.getText().toString().trim();
    // Only the first failing field gets an error and focus. The password minimum is 6 characters
    // after trimming.
    if (username.isEmpty()) {
      activity.usernameInput.setError("Username is required.");
      activity.usernameInput.requestFocus();
    } else if (password.length() < 6) {
      activity.passwordInput.setError("Minimum password is 6 digits.");
      activity.passwordInput.requestFocus();
    } else {
      // Disabled before the delay so repeated taps cannot queue more tasks. The task runs after
      // 1000 ms on this thread's looper.
      activity.loginButton.setEnabled(false);
      Helper.hideKeyboard(activity);
      activity.loadingDialog.show();
      new Handler().postDelayed(new ProfileDelayedTask(activity, username, password), 1000);
    }
  }
}
