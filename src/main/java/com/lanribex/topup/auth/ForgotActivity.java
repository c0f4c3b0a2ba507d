package com.lanribex.topup.auth;

import M.A0_2;
import M.B0_2;
import M.C0_2;
import M.G_2;
import M.T_2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;

import app.callbacks.ClickHandler;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;

import f.h;

import java.util.WeakHashMap;

import q3.j_2;

// ==== ACTIVITY INITIAL ==== //
public class ForgotActivity extends h {

  // ==== CONSTANT VALUES ==== //
  public static final int INITIAL_STATE = 0;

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
    c3.c_2 decorController = new c3.c_2(decorView);
    int sdkInt = Build.VERSION.SDK_INT;
    j_2 controller;
    // API 30 and up wraps the window's own insets controller. Older releases pick between two
    // other implementations at SDK 26, so every branch yields a controller for the same call
    // below.
    if (sdkInt >= 30) {
      C0_2 apiController = new C0_2(window.getInsetsController(), decorController);
      controller = apiController;
      apiController.c = window;
    } else {
      controller = sdkInt >= 26 ? new B0_2(window, decorController) : new A0_2(window, decorController);
    }
    controller.I(false);

    // ==== SETS LAYOUT ==== //
    setContentView(2131558439);

    // ==== HANDLES FOR INSET SOMEWHERE ==== //
    View main = findViewById(R.id.main);
    // INITIAL_STATE + 1 evaluates to 1. LoginActivity passes 2 and NewPasswordSetupActivity 3, so
    // each screen hands the listener its own value.
    ActivityInsetsListener insetsListener = new ActivityInsetsListener(INITIAL_STATE + 1);
    WeakHashMap viewMap = T_2.a;
    G_2.u(main, insetsListener);

    // ==== BUTTON CLICKED ==== //
    sendButton = findViewById(R.id.btnSend);
    // Enabled unconditionally; no input check gates this button.
    sendButton.setEnabled(true);
    sendButton.setOnClickListener(new ClickHandler(20, this));
  }
}
