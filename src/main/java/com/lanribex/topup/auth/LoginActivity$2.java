package com.lanribex.topup.auth;

import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

// FINGERPRINT CALLBACK
class LoginActivity$2 extends BiometricPrompt.AuthenticationCallback {
  public final LoginActivity activity;
  public LoginActivity$2(LoginActivity activity) {
    super();
    this.activity = activity;
  }
  @Override
  public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
    // Same as a matching pattern: sign in with the stored username and password.
    String username = activity.preferenceManager.getUsername();
    String storedPassword = activity.preferenceManager.prefs.getString("encrypted_password", null);
    String password = storedPassword == null ? null : new String(Base64.decode(storedPassword, 0));
    if (username != null && !username.isEmpty() && password != null) {
      activity.loadingDialog.show();
      activity.sendLoginRequest(username, password);
    } else {
      Toast.makeText(activity, "Sign in with your password once first.", Toast.LENGTH_SHORT).show();
    }
  }
  @Override
  public final void onAuthenticationFailed() {
    // Same as a wrong pattern: count the attempt; at 3 only the password remains.
    int attempts = ++activity.failedAttempts;
    SharedPreferences.Editor editor = activity.preferenceManager.editor;
    editor.putInt("failed_attempts", attempts);
    editor.apply();
    if (activity.failedAttempts >= 3) {
      activity.passwordLayout.setVisibility(View.VISIBLE);
      activity.authContainer.setVisibility(View.GONE);
    } else {
      Toast.makeText(activity, "Fingerprint not recognized. Try again.", Toast.LENGTH_SHORT).show();
    }
  }
  @Override
  public final void onAuthenticationError(int errorCode, CharSequence errString) {
    Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show();
  }
}
