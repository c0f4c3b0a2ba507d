/*
 * Base class of the withdraw tabs. onCreateView inflates fragment_withdraw_list, turns the
 * subclass's endpoint string into listUrl, creates the preferences and popup helpers, and attaches
 * a vertical list with the subclass's adapter. onResume then sends an ActivityHeadersRequest to
 * listUrl; the reply goes to an FcmPayloadHandler of the tab's payload kind, and a failure goes to
 * the tab's controller. Both lifecycle methods are final, so subclasses only answer the abstract
 * methods.
 */
package com.lanribex.topup.fragments.wtihdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.callbacks.ActivityHeadersRequest;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import M3.FcmPayloadHandler;

/**
 * What the two withdraw tabs share: the list view, the list request sent each time the tab shows
 * (FcmPayloadHandler fills the list, the tab's controller shows errors). Each tab names its
 * endpoint, adapter, FcmPayloadHandler kind and ActivityHeadersRequest kind.
 */
public abstract class WithdrawListFragment extends Fragment {
    static {
        // This loads the library once, when the class is first used, before any subclass's native
        // endpoint method can run from onCreateView.
        System.loadLibrary("native-lib");
    }

    public RecyclerView recyclerView;
    public TextView emptyText;
    public SharedPreferenceManager prefs;
    public ResponseMsg responseMsg;
    /**
     * This is set in onCreateView only when the endpoint has exactly three colon-separated parts;
     * otherwise it keeps its earlier value, which is null on a fresh fragment.
     */
    public String listUrl;

    /** The endpoint's three colon-separated parts (from native-lib). */
    abstract String endpoint();

    /** The tab's adapter, also kept in the tab's own field. */
    abstract RecyclerView.Adapter<?> createAdapter();

    /** The tab's controller: the error listener of the list request. */
    abstract Response.ErrorListener controller();

    /**
     * This value is passed unchanged to FcmPayloadHandler together with this fragment.
     */
    abstract int payloadKind();

    /**
     * This value is passed unchanged to ActivityHeadersRequest as its last argument.
     */
    abstract int requestKind();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_list, container, false);
        String[] parts = endpoint().split(":");
        if (parts.length == 3) {
            listUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefs = new SharedPreferenceManager(requireContext());
        responseMsg = new ResponseMsg(requireContext());
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyText = view.findViewById(R.id.empty_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // createAdapter also stores the adapter in the tab's own field, so that field is set once
        // the view exists.
        recyclerView.setAdapter(createAdapter());
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the tab fetches the list again, each time
        // with a new FcmPayloadHandler and controller.
        ActivityHeadersRequest request = new ActivityHeadersRequest(this, listUrl,
                new FcmPayloadHandler(payloadKind(), this), controller(), requestKind());
        // With caching off, each resume reaches the server instead of reusing an earlier reply.
        request.setShouldCache(false);
        // A new request queue is created for each request.
        Volley.newRequestQueue(requireContext()).add(request);
    }
}
