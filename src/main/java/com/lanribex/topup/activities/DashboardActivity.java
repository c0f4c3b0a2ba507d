/*
 * Declares static user fields that other screens read, and an onCreate that only inflates the
 * shared page layout and applies window insets.
 */
package com.lanribex.topup.activities;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.lanribex.topup.R;

/**
 * A second home screen that nothing in the app opens. Other screens read its user values first
 * and fall back to MainActivity's while they are null, which they stay unless this screen fills
 * them.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * Static, so they are shared across the whole process and read without an instance. The
     * onCreate shown never assigns them.
     */
    public static String userName, userNumber, selectedCurrency, userCurrency;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_page);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(23));
    }
}
