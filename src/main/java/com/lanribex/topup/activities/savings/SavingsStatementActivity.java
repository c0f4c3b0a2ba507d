/*
 * Shows savings statements in three tabs, Running, Matured and Cancelled, over a ViewPager2 fed by
 * SavingsPagerAdapter. TabLayoutMediator links tabs to pages and uses a CallbackHandler built from
 * this activity to set each tab up. createTabView builds a tab view with a title and a count, and
 * tabTitles and tabCounts hold those values by tab position. Each onResume sends an
 * ActivityHeadersRequest for req, which comes from this class's own savingsOverview native method,
 * with FcmPayloadHandler 0 and a CallbackHandler as its handlers; onDestroy stops the queue.
 */
package com.lanribex.topup.activities.savings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import handlers.CallbackHandler;
import M3.FcmPayloadHandler;
import app.ui.listeners.ActivityInsetsListener;
import app.topup.callbacks.ActivityHeadersRequest;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.SavingsPagerAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

public class SavingsStatementActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    private native String savingsOverview();
    public String req;
    public SharedPreferenceManager sp;
    public Loading loading;
    public ResponseMsg msg;
    /**
     * Indexed by tab position, in step with tabCounts; both hold three entries.
     */
    public final String[] tabTitles = new String[]{"Running", "Matured", "Cancelled"};
    /**
     * The arrays are final but their elements can still be changed. Every count starts at 0.
     */
    public final int[] tabCounts = new int[]{0, 0, 0};
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public RequestQueue requestQueue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_savings_statement);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActivityInsetsListener(8));
        String[] parts = savingsOverview().split(":");
        if (parts.length == 3) {
            req = Base.decode(parts[0], parts[1]) + parts[2];
        }
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        SavingsPagerAdapter adapter = new SavingsPagerAdapter(this);
        viewPager.setAdapter(adapter);
        sp = new SharedPreferenceManager(SavingsStatementActivity.this);
        msg = new ResponseMsg(SavingsStatementActivity.this);
        loading = new Loading(SavingsStatementActivity.this);

        // attach() throws IllegalStateException if the ViewPager2 has no adapter yet, so it must
        // come after setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, new CallbackHandler(SavingsStatementActivity.this)).attach();
    }
    public final View createTabView(String title, int count) {
        // With no parent, the root's layout_ attributes from tab_item are not applied, and the
        // caller decides where the view is attached.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tvTitle = view.findViewById(R.id.tabTitle);
        TextView tvCount = view.findViewById(R.id.tabCount);

        tvTitle.setText(title);
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        tvCount.setText(String.valueOf(count));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sent on every resume, on the screen's one RequestQueue.
        ActivityHeadersRequest request = new ActivityHeadersRequest(SavingsStatementActivity.this, req, new FcmPayloadHandler(0, SavingsStatementActivity.this), new CallbackHandler(SavingsStatementActivity.this), 15);
        // Made on the first resume and reused afterwards, so repeated resumes share one set of
        // dispatcher threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(SavingsStatementActivity.this);
        }
        requestQueue.add(request);
    }

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
