/*
 * Gives list screens a common base. A subclass inflates its layout, then calls setUpList to create
 * the preferences and message popup and attach its adapter. It then calls loadList, which sends an
 * uncached ActivityHeadersRequest whose result goes to the subclass's listener. setUpList must run
 * before the three-argument loadList, because that form's error handler uses the popup setUpList
 * creates.
 */
package com.lanribex.topup.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.callbacks.ActivityHeadersRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

/**
 * What the list screens on layout activity_list share (the fund transfer banks, the utility
 * countries, the loans and their installments): the title, the list and the back button, and the
 * list request sent each time the screen shows.
 */
public abstract class ListScreenActivity extends AppCompatActivity {
    static {
        // Loaded when the class is first used, before any subclass instance exists.
        System.loadLibrary("native-lib");
    }

    public RecyclerView recyclerView;
    public SharedPreferenceManager prefManager;
    public ResponseMsg responseMsg;

    /** Sets up the message popup, the title, the list with its adapter and the back button. */
    protected final void setUpList(CharSequence title, RecyclerView.Adapter<?> adapter, View.OnClickListener back) {
        // Created here, so they exist only once a subclass has called setUpList.
        prefManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);

        ((TextView) findViewById(R.id.title_text)).setText(title);
        // Requires a layout that has recycler_view, title_text and back, as activity_list does. If
        // one is missing, findViewById returns null and the calls below throw
        // NullPointerException.
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(back);
    }

    /** Requests the list; a failed request shows in the message popup. */
    protected final void loadList(String url, Response.Listener<JSONObject> listener, int requestKind) {
        // Delegates to the four-argument form with a default error listener that fills and opens
        // the popup.
        loadList(url, listener, error -> {
            responseMsg.show();
            responseMsg.showMessage("Error", ErrorMessage.of(error));
            responseMsg.bindCloseListener();
        }, requestKind);
    }

    /** Requests the list (ActivityHeadersRequest of the screen's kind), uncached. */
    protected final void loadList(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int requestKind) {
        ActivityHeadersRequest request = new ActivityHeadersRequest(this, url, listener, errorListener, requestKind);
        // Each call builds a new Volley queue and turns caching off, so every load reaches the
        // server.
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }
}
