/*
 * Builds the forgot-password screen: it draws edge to edge, picks a window insets controller by
 * SDK level so light status bar icons are turned off, inflates the layout, then hooks an insets
 * listener to the root view and a click handler to the send button.
 */
package com.lanribex.topup.auth;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;

import app.callbacks.ClickHandler;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;

import insets.InsetsController;

// ==== ACTIVITY INITIAL ==== //
public class ForgotActivity extends AppCompatActivity {

  // ==== UI HOLDER ==== //
  public AppCompatButton sendButton;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // ==== SAVED INSTANCE STATE ==== //
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);

    // ==== WINDOW INSETS CONTROLLER ==== //
    Window window = getWindow();
    View decorView = getWindow().getDecorView();
    SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
    int sdkInt = Build.VERSION.SDK_INT;
    InsetsController controller;
    // From API 30 the Api30InsetsController wraps the window's own insets controller, and it is
    // given the window only after construction.
    if (sdkInt >= 30) {
      Api30InsetsController apiController = new Api30InsetsController(window.getInsetsController(), keyboardController);
      controller = apiController;
      apiController.window = window;
    } else {
      // API 26 to 29 get Api26InsetsController and anything older LegacyInsetsController; both
      // take the window directly.
      controller = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
    }
    controller.setLightStatusBars(false);

    // ==== SETS LAYOUT ==== //
    setContentView(R.layout.activity_forgot);

    // ==== HANDLES FOR INSET SOMEWHERE ==== //
    View main = findViewById(R.id.main);
    // LoginActivity passes 2 and NewPasswordSetupActivity 3, so each screen hands the listener its
    // own value.
    ActivityInsetsListener insetsListener = new ActivityInsetsListener(1);
    ViewCompat.setOnApplyWindowInsetsListener(main, insetsListener);

    // ==== BUTTON CLICKED ==== //
    sendButton = findViewById(R.id.btnSend);
    // Nothing checks input before enabling, so the button is live as soon as the screen opens.
    sendButton.setEnabled(true);
    // The same ClickHandler class with 21 serves the login screen's forgot-password link.
    sendButton.setOnClickListener(new ClickHandler(20, this));
  }
}
