package com.lanribex.topup.auth;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;

// ==== ACTIVITY INITIAL ==== //
public class NewPasswordSetupActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // ==== SAVED INSTANCE STATE ==== //
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);

    // ==== SETS LAYOUT ==== //
    setContentView(R.layout.activity_new_password_setup);

    // ==== HANDLES FOR INSET SOMEWHERE ==== //
    View main = findViewById(R.id.main);
    // Unlike the login and forgot screens, this one sets up no window insets controller before the
    // layout.
    ActivityInsetsListener insetsListener = new ActivityInsetsListener(3);
    ViewCompat.setOnApplyWindowInsetsListener(main, insetsListener);
  }
}
