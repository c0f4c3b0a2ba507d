package com.lanribex.topup.extras;

import java.util.HashMap;

import org.json.JSONObject;

import s0.e_2;

class DrivePurchase$1 extends e_2 {
    public final DrivePurchase purchase;

    /**
     * Purchase call whose body carries package_id, number and amount.
     */
    public DrivePurchase$1(DrivePurchase purchase, String url, JSONObject body, DrivePurchaseListener listener, DrivePurchaseListener errorListener) {
        super(1, url, body, listener, errorListener);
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
