/*
 * Shows the notifications page on the shared activity_page layout. onCreate sets only the title,
 * applies window insets, and hands the back button to FinishClickListener with mode 0.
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
 * The notifications page, opened from the dashboard. Nothing says what it lists; it shows its title
 * and closes through FinishClickListener.
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_page);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(25));
        ((TextView) findViewById(R.id.title_text)).setText("Notifications");
        // FinishClickListener takes this activity and a mode. RatesActivity uses the same class
        // with mode 1.
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this, 0));
    }
}
