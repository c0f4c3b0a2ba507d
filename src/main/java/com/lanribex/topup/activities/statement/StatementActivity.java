/*
 * Fetches and lists the user's statement for a date range. onCreate builds statementUrl from the
 * native statement() value, binds the views and a HistoryAdapter over historyItems, sets the range
 * from the first of this month to today and sends the first request. The date fields change only
 * fromDate and toDate, through a picker. The search button then sends a new request with those
 * dates, handled by a CallbackTask that is given this activity, the dates and statementCode.
 */
package com.lanribex.topup.activities.statement;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ActionHandler;
import app.statement.CallbackTask;
import app.topup.callbacks.ActivityHeadersRequest;
import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.HistoryAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.HistoryItem;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The account statement for a period the user picks (from the first of this month to today at
 * first). CallbackTask fills the list and arms the PDF download; ActionHandler 15 shows errors.
 */
public class StatementActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Not assigned in this class, so it is 0 unless set from outside; each request passes its
     * current value to CallbackTask.
     */
    public static int statementCode;
    /** ActivityHeadersRequest's kind for this screen (prefManager's token, code-key). */
    public static final int REQUEST_KIND = 18;

    public SharedPreferenceManager prefManager;
    public Loading progressDialog;
    public ResponseMsg responseMsg, messageDialog;
    public View errorLayout, contentLayout, detailsLayout, emptyView, downloadButton;
    public RecyclerView historyView;
    public TextView periodText, fromDateView, toDateView;
    /**
     * Final because the adapter keeps this same list, so it must be filled in place and never
     * replaced.
     */
    public final ArrayList<HistoryItem> historyItems = new ArrayList<>();
    public HistoryAdapter historyAdapter;
    public String statementUrl;
    /** The period as yyyy-MM-dd. */
    public String fromDate, toDate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_statement);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(12));

        // statement() must give three colon-separated parts: Base.decode takes the first two and
        // the third is appended as is. Any other count leaves statementUrl null.
        String[] parts = statement().split(":");
        if (parts.length == 3) {
            statementUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefManager = new SharedPreferenceManager(this);
        progressDialog = new Loading(this);
        responseMsg = new ResponseMsg(this);
        messageDialog = new ResponseMsg(this);

        errorLayout = findViewById(R.id.error_layout);
        contentLayout = findViewById(R.id.content_layout);
        detailsLayout = findViewById(R.id.details_layout);
        emptyView = findViewById(R.id.empty_view);
        downloadButton = findViewById(R.id.download_button);
        periodText = findViewById(R.id.period_text);
        fromDateView = findViewById(R.id.from_date);
        toDateView = findViewById(R.id.to_date);
        historyView = findViewById(R.id.history_view);
        historyView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new HistoryAdapter(this, historyItems);
        historyView.setAdapter(historyAdapter);

        Calendar today = Calendar.getInstance();
        toDate = format(today);
        // toDate is formatted before this line because the same Calendar is then moved back to day
        // 1 for fromDate. Swapping the steps would make both dates the first of the month.
        today.set(Calendar.DAY_OF_MONTH, 1);
        fromDate = format(today);
        fromDateView.setText("From: " + fromDate);
        toDateView.setText("To: " + toDate);
        fromDateView.setOnClickListener(v -> pickDate(true));
        toDateView.setOnClickListener(v -> pickDate(false));
        findViewById(R.id.search_button).setOnClickListener(v -> loadStatement());
        findViewById(R.id.back).setOnClickListener(v -> finish());

        loadStatement();
    }

    /**
     * Seeds the picker from the stored yyyy-MM-dd text. Picking a date only updates the field and
     * its label; nothing is fetched until the search button is pressed.
     */
    public final void pickDate(boolean from) {
        String[] current = (from ? fromDate : toDate).split("-");
        // The month passed below is decremented because DatePickerDialog, like Calendar, counts
        // months from 0: a stored month of 03 opens the picker on index 2.
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            if (from) {
                fromDate = format(chosen);
                fromDateView.setText("From: " + fromDate);
            } else {
                toDate = format(chosen);
                toDateView.setText("To: " + toDate);
            }
        }, Integer.parseInt(current[0]), Integer.parseInt(current[1]) - 1, Integer.parseInt(current[2])).show();
    }

    /** Asks for the entries between fromDate and toDate. */
    public final void loadStatement() {
        // Resetting visibility before each request lets a search after a failure start again from
        // the normal layout.
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
        progressDialog.show();
        ActivityHeadersRequest request = new ActivityHeadersRequest(this,
                statementUrl + "?from_date=" + fromDate + "&to_date=" + toDate,
                new CallbackTask(this, fromDate, toDate, statementCode), new ActionHandler(15, this), REQUEST_KIND);
        // With caching off, searching the same period twice goes to the server again instead of
        // being answered from Volley's cache.
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Zero-pads to yyyy-MM-dd and adds 1 to Calendar's 0-based month, so month index 0, day 5
     * prints as -01-05 after the year. Locale.US keeps the digits ASCII whatever the device locale
     * is.
     */
    private static String format(Calendar date) {
        return String.format(Locale.US, "%04d-%02d-%02d", date.get(Calendar.YEAR),
                date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
    }

    private native String statement();
}
