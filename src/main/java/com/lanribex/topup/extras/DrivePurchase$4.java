package com.lanribex.topup.extras;

import com.lanribex.topup.activities.ActivityInsetsListener;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

class DrivePurchase$4 extends JsonObjectRequest {
    public final DrivePurchase purchase;

    /**
     * Currency call with no body; errors go to ActivityInsetsListener(6).
     */
    public DrivePurchase$4(DrivePurchase purchase, String url, DrivePurchaseListener listener, ActivityInsetsListener errorListener) {
        super(0, url, (JSONObject) null, listener, errorListener);
        this.purchase = purchase;
    }

    @Override
    public final HashMap getHeaders() {
        HashMap hashMap = new HashMap();
        DrivePurchase drivePopup = this.purchase;
        hashMap.put("Authorization", "Bearer " + drivePopup.preferences.getAuthToken());
        hashMap.put("code-key", drivePopup.getContext().getPackageName());
        return hashMap;
    }
}
