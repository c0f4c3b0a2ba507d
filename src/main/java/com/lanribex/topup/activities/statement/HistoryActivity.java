/*
 * Shows one statement entry on its own screen: the "type" extra becomes the title and the "text"
 * extra the body. Both are read once in onCreate from the intent HistoryAdapter builds, so a
 * missing extra just leaves that view empty.
 */
package com.lanribex.topup.activities.statement;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.lanribex.topup.R;

/**
 * One statement entry, opened from a row of the statement's list: its type as the title, then
 * the amount, status, date and details the row carries in its extras.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_history);
        // This runs after setContentView because R.id.main can only be found once the layout has
        // been inflated.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(11));
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.history_text)).setText(getIntent().getStringExtra("text"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
