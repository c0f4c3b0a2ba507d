/*
 * Shows a savings summary screen with bank name, deposit amount and duration fields, and links to
 * three further savings screens. onCreate builds the request address req from a native string,
 * finds the views and wires three option views to OptionClickListener with indexes 0, 1 and 2.
 * Each onResume sends an ActivityHeadersRequest for req, with Dispatcher 28 and ActionHandler 12
 * as its handler objects, on a Volley RequestQueue that onDestroy stops. Nothing in this class
 * calls setText on the three text views, so any values they show come from code outside it.
 */
package com.lanribex.topup.activities.savings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.dispatch.ActionHandler;
import handlers.OptionClickListener;
import app.ui.listeners.ActivityInsetsListener;
import app.topup.callbacks.ActivityHeadersRequest;
import app.dispatch2.Dispatcher;

import com.lanribex.topup.R;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

public class SavingsActivity extends AppCompatActivity {
    static {
        // Runs once when the class is loaded, before any instance exists, so the native
        // savingsOverview method is bound before onCreate calls it.
        System.loadLibrary("native-lib");
    }
    /**
     * Returns the colon-separated string that onCreate turns into req.
     */
    private native String savingsOverview();
    public String req;
    public SharedPreferenceManager sp;
    public Loading loading;
    public ResponseMsg responseMsg;
    public TextView savings_bank_name,depositAmount,duration;
    public CardView open_new_savings;
    public RequestQueue requestQueue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_savings);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActivityInsetsListener(5));
        // The first two pieces go through Base.decode and the third is appended unchanged. Any
        // count other than three, such as a string with no colon, leaves req null, and onResume
        // passes that null on.
        String[] parts = savingsOverview().split(":");
        if (parts.length == 3) {
            req = Base.decode(parts[0], parts[1]) + parts[2];
        }
        open_new_savings = findViewById(R.id.open_new_savings);
        savings_bank_name = findViewById(R.id.txt_bank);
        depositAmount = findViewById(R.id.txt_installment_amount);
        duration = findViewById(R.id.txt_installment_duration);
        sp = new SharedPreferenceManager(SavingsActivity.this);
        loading = new Loading(SavingsActivity.this);
        responseMsg = new ResponseMsg(SavingsActivity.this);

        View gotoTerms = findViewById(R.id.btnBack);
        View checkProgress = findViewById(R.id.linkBack2);
        View gotoStatement = findViewById(R.id.linkBack3);

        // All three views share one listener class; the index 0, 1 or 2 picks the action each one
        // triggers.
        gotoTerms.setOnClickListener(new OptionClickListener(SavingsActivity.this,0));

        checkProgress.setOnClickListener(new OptionClickListener(SavingsActivity.this,1));

        gotoStatement.setOnClickListener(new OptionClickListener(SavingsActivity.this,2));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This runs in onResume, so it fires on every return to the foreground, on the screen's
        // one RequestQueue.
        ActivityHeadersRequest request = new ActivityHeadersRequest(SavingsActivity.this, req, new Dispatcher(28, SavingsActivity.this), new ActionHandler(12, SavingsActivity.this), 12);

        // The queue is made on the first resume only, so later resumes add to the same queue
        // instead of starting new dispatcher threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(SavingsActivity.this);
        }
        requestQueue.add(request);
    }

    @Override
    public final void onDestroy() {
        // requestQueue is still null if the activity is destroyed before its first onResume, so it
        // is checked before stop().
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
