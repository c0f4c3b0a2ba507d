package com.lanribex.topup.extras;

import com.lanribex.topup.activities.ActivityInsetsListener;

import java.util.HashMap;

import org.json.JSONObject;

import s0.e_2;

class DrivePurchase$4 extends e_2 {
    public final DrivePurchase purchase;

    /**
     * Currency call with no body; errors go to ActivityInsetsListener(6).
     */
    public DrivePurchase$4(DrivePurchase purchase, String url, DrivePurchaseListener listener, ActivityInsetsListener errorListener) {
        super(0, url, (JSONObject) null, listener, errorListener);
        this.purchase = purchase;
    }

    @Override
    public final HashMap e() {
        HashMap hashMap = new HashMap();
        DrivePurchase drivePopup = this.purchase;
        hashMap.put("Authorization", "Bearer " + drivePopup.preferences.getAuthToken());
        hashMap.put("code-key", drivePopup.getContext().getPackageName());
        return hashMap;
    }
}
