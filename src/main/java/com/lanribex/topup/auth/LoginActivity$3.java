package com.lanribex.topup.auth;

import android.text.Editable;
import android.text.TextWatcher;

class LoginActivity$3 implements TextWatcher {
  public final LoginActivity activity;
  public LoginActivity$3(LoginActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    /*NO IMPLEMENTATION REQUIRED*/
  }
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Both values are trimmed, so a whitespace-only username counts as empty and " abcde " (5
    // characters) keeps the button disabled.
    String username = activity.usernameInput.getText().toString().trim();
    String password = activity.passwordInput.getText().toString().trim();
    Boolean enabled = Boolean.valueOf(!username.isEmpty() 
        && password.length() >= 6);
    // This rule must match the checks in LoginActivity$4.onClick.
    activity.loginButton.setEnabled(enabled.booleanValue());
  }
  @Override
  public final void afterTextChanged(Editable s) {
    /*NO IMPLEMENTATION REQUIRED*/
  }
}
