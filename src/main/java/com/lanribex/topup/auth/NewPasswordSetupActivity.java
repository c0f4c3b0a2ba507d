package com.lanribex.topup.auth;

import M.G_2;
import M.T_2;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;

import f.h;

import java.util.WeakHashMap;

// ==== ACTIVITY INITIAL ==== //
public class NewPasswordSetupActivity extends h {

  // ==== CONSTANT VALUES ==== //
  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // ==== SAVED INSTANCE STATE ==== //
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);

    // ==== SETS LAYOUT ==== //
    setContentView(2131558455);

    // ==== HANDLES FOR INSET SOMEWHERE ==== //
    View main = findViewById(R.id.main);
    // DEFAULT_VALUE + 3 evaluates to 3. Unlike the login and forgot screens, this one sets up no
    // window insets controller before the layout.
    ActivityInsetsListener insetsListener = new ActivityInsetsListener(DEFAULT_VALUE + 3);
    WeakHashMap viewMap = T_2.a;
    G_2.u(main, insetsListener);
  }
}
