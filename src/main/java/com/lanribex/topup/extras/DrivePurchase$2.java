package com.lanribex.topup.extras;

import android.widget.TextView;

import com.bumptech.glide.k_2;
import com.lanribex.topup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import r0.l_2;

/**
 * Handles the balance response for the purchase popup.
 */
class DrivePurchase$2 implements l_2 {
    public final DrivePurchase purchase;
    public final TextView  balanceText;
    public final TextView nameText;
    public final CircleImageView profileImage;


    public DrivePurchase$2(  DrivePurchase purchase, TextView  balanceText, TextView nameText, CircleImageView profileImage) {
        this.purchase = purchase;
        this.balanceText = balanceText;
        this.nameText = nameText;
        this.profileImage = profileImage;
    }

    @Override
    public final void i(JSONObject response) {
        try {
            // When success is false, no view changes. A missing success, data, balance, name or
            // profile key throws and is rethrown unchecked.
            if (response.getBoolean("success")) {
                JSONObject data = response.getJSONObject("data");
                balanceText.setText(data.getString("balance"));
                nameText.setText("\uD83D\uDC4B Hello, " + data.getString("name"));
                k_2 builder = (k_2) com.bumptech.glide.b_2.f(purchase.getContext()).s(data.getString("profile"));
                ((k_2) builder.o(R.drawable.profile_pic)).E(profileImage);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
