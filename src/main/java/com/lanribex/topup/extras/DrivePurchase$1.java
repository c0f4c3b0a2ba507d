package com.lanribex.topup.extras;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

class DrivePurchase$1 extends JsonObjectRequest {
    public final DrivePurchase purchase;

    /**
     * Purchase call whose body carries package_id, number and amount.
     */
    public DrivePurchase$1(DrivePurchase purchase, String url, JSONObject body, DrivePurchaseListener listener, DrivePurchaseListener errorListener) {
        super(1, url, body, listener, errorListener);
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
