package com.lanribex.topup.activities.statement;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import base.ActivityContext;

import com.lanribex.topup.R;

/**
 * A history page beside the statement. Nothing in the app opens it or says what it lists; it
 * shows its title and a way back.
 */
public class HistoryActivity extends ActivityContext {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_page);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(11));
        ((TextView) findViewById(R.id.title_text)).setText("History");
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
