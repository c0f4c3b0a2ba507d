package com.lanribex.topup.extras;

import java.util.HashMap;

import org.json.JSONObject;

import r0.l_2;

import s0.e_2;

class DrivePurchase$3 extends e_2 {
    public final DrivePurchase purchase;

    /**
     * Balance call with no body; errors go to DrivePurchaseListener mode 1.
     */
    public DrivePurchase$3(DrivePurchase purchase, String url, l_2 listener, DrivePurchaseListener errorListener) {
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
