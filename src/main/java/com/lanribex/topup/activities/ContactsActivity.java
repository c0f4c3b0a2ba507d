/*
 * Shows a fixed contacts page on the shared activity_page layout. onCreate inflates it, sets the
 * title and a note pointing to Live Chat after sign-in, and wires the back button to finish the
 * activity.
 */
package com.lanribex.topup.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.lanribex.topup.R;

/**
 * The contacts page of the screens before sign-in. It shows its title, a short text and
 * a way back.
 */
public class ContactsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_page);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(22));
        ((TextView) findViewById(R.id.title_text)).setText("Contacts");
        ((TextView) findViewById(R.id.body_text)).setText("After signing in, reach our support team any "
                + "time through Live Chat on the home screen.");
        // finish() pops this page, so the user lands back on the screen that started it.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
