package com.lanribex.topup.extras;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

class DrivePurchase$3 extends JsonObjectRequest {
    public final DrivePurchase purchase;

    /**
     * Balance call with no body; errors go to DrivePurchaseListener mode 1.
     */
    public DrivePurchase$3(DrivePurchase purchase, String url, Response.Listener<JSONObject> listener, DrivePurchaseListener errorListener) {
        super(0, url, null, listener, errorListener);
        this.purchase = purchase;

    }

    @Override
    public final HashMap getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Authorization", "Bearer " + purchase.preferences.getAuthToken());
        headers.put("code-key", purchase.getContext().getPackageName());
        return headers;
    }
}
