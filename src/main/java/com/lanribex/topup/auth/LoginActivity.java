/*
 * Runs the login screen. onCreate builds loginUrl from the native login() string, wires live input
 * checks and the login button, and reads saved preferences to offer fingerprint (auth_method 2),
 * pattern (1) or no quick sign-in. A button tap waits one second and then runs ProfileDelayedTask.
 * A fingerprint match calls sendLoginRequest straight away, posting JSON through Volley with a
 * code-key header. failed_attempts is kept both in the failedAttempts field and in preferences, so
 * three fingerprint failures hide quick sign-in now and on every later launch until the stored
 * count changes.
 */
package com.lanribex.topup.auth;

import app.dispatch.ActionHandler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;

import app.callbacks.ClickHandler;
import app.groupchat.TaskDispatcher;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;
import com.lanribex.topup.extras.Helper;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.PatternView;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import insets.InsetsController;

import tasks.ProfileDelayedTask;

// ==== ACTIVITY INITIAL ==== //
public class LoginActivity extends AppCompatActivity {

  // ==== CONSTANT VALUES ==== //
  public static final int DEFAULT_VALUE__ = 0;

  // ==== FAILED ATTEMPTS COUNTER ==== //
  public int failedAttempts = DEFAULT_VALUE__;

  // ==== UI HOLDERS ==== //
  public TextInputEditText passwordInput;
  public TextInputEditText usernameInput;
  public Button loginButton;
  public ImageView fingerprintIcon;
  public ImageView patternIcon;
  public LinearLayout authContainer;
  /**
   * Hidden in pattern mode and shown again by FingerprintCallback after the third failure.
   */
  public ConstraintLayout passwordLayout;

  // ==== OTHER ==== //
  public Loading loadingDialog;
  public ResponseMsg responseMsg;
  public SharedPreferenceManager preferenceManager;
  /**
   * Stays null unless the native string splits into exactly three parts; sendLoginRequest uses it
   * as is.
   */
  public String loginUrl;

  @Override
  public final void onCreate(Bundle bundle) {

    // ==== SAVED INSTANCE STATE ==== //
    super.onCreate(bundle);
    EdgeToEdge.enable(this);

    // ==== WINDOW INSETS CONTROLLER ==== //
    Window window = getWindow();
    View decorView = getWindow().getDecorView();
    SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
    int sdkInt = Build.VERSION.SDK_INT;
    InsetsController controller;
    // Same SDK split as the forgot screen: API 30+, 26 to 29, then older.
    if (sdkInt >= 30) {
      Api30InsetsController apiController = new Api30InsetsController(window.getInsetsController(), keyboardController);
      controller = apiController;
      apiController.window = window;
    } else {
      controller = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
    }
    controller.setLightStatusBars(false);

    // ==== SETS LAYOUT ==== //
    setContentView(R.layout.activity_login);

    // ==== HANDLES FOR INSET SOMEWHERE ==== //
    View main = findViewById(R.id.main);
    ActivityInsetsListener insetsListener = new ActivityInsetsListener(2);
    ViewCompat.setOnApplyWindowInsetsListener(main, insetsListener);

    // ==== INITIALIZES BASE ==== //
    String endpoint = login();
    // login() must return exactly three colon-separated parts. Any other count leaves loginUrl
    // null.
    String[] segments = endpoint.split(":");
    if (segments.length == 3) {
      // The first two parts go through Base.decode together and the third is appended unchanged.
      loginUrl = Base.decode(segments[0], segments[1]) + segments[2];
    }

    // ==== UI ==== //
    usernameInput = findViewById(R.id.inputEmail);
    passwordInput = findViewById(R.id.inputPassword);
    loginButton = findViewById(R.id.btnLogin);
    fingerprintIcon = findViewById(R.id.fingerPrint);
    patternIcon = findViewById(R.id.pattern_Icon);
    passwordLayout = findViewById(R.id.clPassword);
    authContainer = findViewById(R.id.llAuthBtn);

    // ==== INITIALIZES LOADING ==== //
    loadingDialog = new Loading(LoginActivity.this);
    responseMsg = new ResponseMsg(LoginActivity.this);

    // ==== INITIALIZES SHARED PREFS ==== //
    preferenceManager = new SharedPreferenceManager(LoginActivity.this);
    // One watcher serves both fields, so an edit to either re-checks the whole form.
    TextWatcher textWatcher = new InputWatcher(this);
    // ===== PRE-FILL USERNAME ==== //
    String savedUsername = preferenceManager.getUsername();
    // The username is set before the watcher is attached, so this setText does not run
    // onTextChanged and the button keeps its layout state until the user types.
    if (savedUsername != null && !savedUsername.isEmpty()) {
      usernameInput.setText(savedUsername);
    }
    //TEXT WATCHER [Validating Inputs]
    usernameInput.addTextChangedListener(textWatcher);
    passwordInput.addTextChangedListener(textWatcher);

    // ==== LOGIN BUTTON ==== //
    loginButton.setOnClickListener(new LoginClickListener(this));

    // ==== FINGERPRINT ICON ==== //
    Glide.with(this).asDrawable().load(R.drawable.ic_fingerprint).into(fingerprintIcon);

    // REGISTER
    TextView registerLink = findViewById(R.id.tvRegister);
    String text = "Don't have an Account? Register";
    SpannableString spannableString = new SpannableString(text);
    // Change color of "Register"
    // "Register" first appears at index 23 of this text, so the spans cover 23 to 31.
    int registerStart = text.indexOf("Register");
    int registerEnd = text.indexOf("Register") + "Register".length();
    // This is the same color value that RegisterLinkSpan.updateDrawState sets, so the two must
    // change together.
    spannableString.setSpan(new ForegroundColorSpan(Color.RED), registerStart, registerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Make "Register" clickable
    spannableString.setSpan(new RegisterLinkSpan(this), registerStart, registerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Set text and enable clicking
    registerLink.setText(spannableString);
    // Without LinkMovementMethod the ClickableSpan would never get the tap.
    registerLink.setMovementMethod(LinkMovementMethod.getInstance());

    // ==== FORGOT PASS BTN ==== //
    findViewById(R.id.tvForgotPassword).setOnClickListener(new ClickHandler(21, this));

    // ==== FINGERPRINT AUTHENTICATION ==== //
    int authMethod = preferenceManager.prefs.getInt("auth_method", LoginActivity.DEFAULT_VALUE__); // Default: None
    // Default 0 when nothing is stored; FingerprintCallback increments this same field and writes
    // it back.
    failedAttempts = preferenceManager.prefs.getInt("failed_attempts", LoginActivity.DEFAULT_VALUE__);

    // The early return comes after every view and listener is set up, so password login still
    // works; with 3 or more stored failures only quick sign-in is skipped.
    if (failedAttempts >= 3) {
      authContainer.setVisibility(View.GONE);
      return; // Skip authentication process if attempts exceeded
    }

    // Any other value, including the default 0, falls to the last branch and hides quick sign-in.
    if (authMethod == 2) {
      // FINGERPRINT
      authContainer.setVisibility(View.VISIBLE);
      fingerprintIcon.setVisibility(View.VISIBLE);
      patternIcon.setVisibility(View.GONE);

      // The Cancel button is handled by DialogActionListener, which is given 0.
      BiometricPrompt prompt = new BiometricPrompt.Builder(this).setTitle("Biometric login")
          .setSubtitle("Log in with your fingerprint").setNegativeButton("Cancel", getMainExecutor(), new DialogActionListener(this, LoginActivity.DEFAULT_VALUE__))
          .build();
      // The callback runs on the main executor, so FingerprintCallback can change views directly.
      prompt.authenticate(new CancellationSignal(), getMainExecutor(), new FingerprintCallback(this));
    } else if (authMethod == 1) {
      // PATTERN
      authContainer.setVisibility(View.VISIBLE);
      fingerprintIcon.setVisibility(View.GONE);
      patternIcon.setVisibility(View.VISIBLE);
      // Pattern mode hides the password field, leaving the pattern as the quick input.
      passwordLayout.setVisibility(View.GONE);

      PatternView patternView = findViewById(R.id.pattern);
      patternView.setVisibility(View.VISIBLE);
      // 10 is used when no dot_size has been saved.
      int initialDotRadius = preferenceManager.prefs.getInt("dot_size", 10);

      Log.i("@@@", String.valueOf(initialDotRadius));

      // Only NumberFormatException is caught, and it is ignored so the screen still opens.
      try {
        patternView.setDotRadius(initialDotRadius);
      } catch (NumberFormatException nfe) {
        /*NO ACTION REQUIRED*/
      }

      // Pattern results go to a TaskDispatcher built with 5, this activity and the view.
      patternView.setOnPatternListener(new TaskDispatcher(5, this, patternView));
    } else {
      authContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Sends the login as a JSON body such as {"username":"alice","password":"secret1"}; the response
   * listener also gets both credentials and errors go to ActionHandler 25.
   */
  public final void sendLoginRequest(String identifier, String password) {

    // PREPARES PARAMS
    JSONObject params = new JSONObject();
    try {
      params.put("username", identifier);
      params.put("password", password);
    } catch (JSONException ex) {
      // A JSONException here is wrapped as unchecked, so callers need no try block.
      throw new RuntimeException(ex);
    }

    LoginResponseListener responseListener = new LoginResponseListener(this, identifier, password);
    ActionHandler errorListener = new ActionHandler(25, this);
    LoginRequest jsonObjectRequest = new LoginRequest(this, loginUrl, params, responseListener, errorListener);
    // Each call builds a new Volley request queue for this one request.
    Volley.newRequestQueue(this).add(jsonObjectRequest);
  }

  // Native source of the colon-separated parts of the login URL
  private native String login();
  static {
    // Loaded in the static initializer, so the library is present before any onCreate calls
    // login(); if loading fails, class initialization throws UnsatisfiedLinkError.
    System.loadLibrary("native-lib");
  }

  // REGISTER
  static class RegisterLinkSpan extends ClickableSpan {
    public final LoginActivity activity;
    public RegisterLinkSpan(LoginActivity activity) {
      super();
      this.activity = activity;
    }
    @Override
    public final void onClick(View widget) {
      // RegisterActivity opens on top; this activity is not finished.
      activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
    @Override
    public final void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      // Drops the default link underline; the red repeats the ForegroundColorSpan set in onCreate.
      ds.setUnderlineText(false);
      ds.setColor(Color.RED);
    }
  }

  // FINGERPRINT CALLBACK
  static class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginActivity activity;
    public FingerprintCallback(LoginActivity activity) {
      super();
      this.activity = activity;
    }
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      // Same as a matching pattern: sign in with the stored username and password.
      String username = activity.preferenceManager.getUsername();
      String storedPassword = activity.preferenceManager.prefs.getString("encrypted_password", null);
      // The stored value is Base64-decoded with flag 0 and turned into a String with the default
      // charset; a missing key gives null and leads to the toast.
      String password = storedPassword == null ? null : new String(Base64.decode(storedPassword, 0));
      if (username != null && !username.isEmpty() && password != null) {
        // Unlike the button path there is no one-second delay: the dialog shows and the request
        // goes out at once.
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
      // apply() writes asynchronously. Example: count 2 becomes 3, is saved, the password field
      // shows and the quick sign-in row hides; the next onCreate sees 3 and returns early.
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
      // Errors such as cancellation only show the system message and do not add to failedAttempts.
      Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show();
    }
  }

  static class InputWatcher implements TextWatcher {
    public final LoginActivity activity;
    public InputWatcher(LoginActivity activity) {
      this.activity = activity;
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      /*NO IMPLEMENTATION REQUIRED*/
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
      String username = activity.usernameInput.getText().toString().trim();
      String password = activity.passwordInput.getText().toString().trim();
      // Trimmed text decides: "alice" with "12345" disables the button, "alice" with "123456"
      // enables it, and a username of spaces counts as empty.
      boolean enabled = !username.isEmpty()
          && password.length() >= 6;
      // This rule must match the checks in LoginClickListener.onClick.
      activity.loginButton.setEnabled(enabled);
    }
    @Override
    public final void afterTextChanged(Editable s) {
      /*NO IMPLEMENTATION REQUIRED*/
    }
  }

  static class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginClickListener(LoginActivity activity) {
      this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
      String username = activity.usernameInput.getText().toString().trim();
      String password = activity.passwordInput.getText().toString().trim();
      // The username check runs first, so with both fields bad only the username error shows.
      if (username.isEmpty()) {
        activity.usernameInput.setError("Username is required.");
        activity.usernameInput.requestFocus();
      } else if (password.length() < 6) {
        activity.passwordInput.setError("Minimum password is 6 digits.");
        activity.passwordInput.requestFocus();
      } else {
        // Disabled so repeated taps cannot start a second login while the dialog is up.
        activity.loginButton.setEnabled(false);
        Helper.hideKeyboard(activity);
        activity.loadingDialog.show();
        // The Handler binds to the main thread's looper; after 1000 ms ProfileDelayedTask gets the
        // trimmed username and password.
        new Handler().postDelayed(new ProfileDelayedTask(activity, username, password), 1000);
      }
    }
  }

  // FUNCTION FOR: HTTP REQUEST FOR LOGIN
  static class LoginRequest extends JsonObjectRequest {
    public final LoginActivity activity;
    public LoginRequest(LoginActivity activity, String url, JSONObject jsonRequest,
                        LoginResponseListener listener, ActionHandler errorListener) {
      // Method 1 is Volley's POST.
      super(1, url, jsonRequest, listener, errorListener);
      this.activity = activity;
    }
    @Override
    public final HashMap<String, String> getHeaders() {
      // A new map is built on each call and holds only the code-key header.
      HashMap<String, String> headers = new HashMap<String, String>();
      // ADD CODE-KEY HEADER
      headers.put("code-key", activity.getPackageName());
      return headers;
    }
  }
}
