/*
 * Shows a fixed information page about the wallet on the shared activity_page layout, filling the
 * title and body text in code rather than from the layout. The back button only finishes the
 * activity, which returns to whichever screen opened it.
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
 * The company page of the screens before sign-in. It shows its title, a short text and
 * a way back.
 */
public class CompanyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_page);
        // The same activity_page layout serves several pages, so the text is set here after the
        // views are inflated.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(21));
        ((TextView) findViewById(R.id.title_text)).setText("Company");
        ((TextView) findViewById(R.id.body_text)).setText("TopUp is a mobile wallet: top up any number, "
                + "buy data packages, add and withdraw money, send money to banks and mobile accounts, "
                + "exchange currency, save and borrow.");
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
