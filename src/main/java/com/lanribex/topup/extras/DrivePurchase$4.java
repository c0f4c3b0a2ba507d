package com.lanribex.topup.extras;

import com.lanribex.topup.activities.ActivityInsetsListener;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

class DrivePurchase$4 extends JsonObjectRequest {
    public final DrivePurchase purchase;

    /**
     * Currency call with no body; errors go to ActivityInsetsListener(6).
     */
    public DrivePurchase$4(DrivePurchase purchase, String url, DrivePurchaseListener listener, ActivityInsetsListener errorListener) {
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
