/*
 * Shows a fixed three-step how-to text in the shared page layout, with the title set in code and a
 * back button that closes the screen.
 */
package com.lanribex.topup.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.lanribex.topup.R;

/**
 * The tutorial page of the screens before sign-in. It shows its title, a short text and
 * a way back.
 */
public class TutorialActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the layout is set, and the root view's window insets are
        // then handed to ActivityInsetsListener kind 0.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_page);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(0));
        ((TextView) findViewById(R.id.title_text)).setText("Tutorial");
        ((TextView) findViewById(R.id.body_text)).setText("1. Register with your name, phone, email and NID.\n"
                + "2. Sign in and add money to your wallet.\n"
                + "3. Pick a service on the home screen: top-up, data packages, transfers and more.");
        // finish() returns to the screen that opened this one; nothing on this page is saved.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
