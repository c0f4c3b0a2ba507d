/*
 * Wires the pre-sign-in menu. After activity_introduction is inflated, each of five buttons gets
 * its own NavigationClickListener, which holds this activity and a destination index and does the
 * navigation when tapped.
 */
package com.lanribex.topup.activities;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.lanribex.topup.R;

/**
 * The screen before sign-in: sign in, or look at the rates, the company, the contacts and the
 * tutorial (NavigationClickListener destinations 0 to 4).
 */
public class IntroductionActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_introduction);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(24));
        // The five listeners differ only by the index, so the order of indexes here must stay in
        // line with the destinations NavigationClickListener handles.
        findViewById(R.id.intro_login).setOnClickListener(new NavigationClickListener(this, 0));
        findViewById(R.id.intro_rates).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.intro_company).setOnClickListener(new NavigationClickListener(this, 2));
        findViewById(R.id.intro_contacts).setOnClickListener(new NavigationClickListener(this, 3));
        findViewById(R.id.intro_tutorial).setOnClickListener(new NavigationClickListener(this, 4));
    }
}
