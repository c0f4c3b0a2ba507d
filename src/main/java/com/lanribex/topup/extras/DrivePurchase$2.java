package com.lanribex.topup.extras;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanribex.topup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the balance response for the purchase popup.
 */
class DrivePurchase$2 implements Response.Listener<JSONObject> {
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
    public final void onResponse(JSONObject response) {
        try {
            // When success is false, no view changes. A missing success, data, balance, name or
            // profile key throws and is rethrown unchecked.
            if (response.getBoolean("success")) {
                JSONObject data = response.getJSONObject("data");
                balanceText.setText(data.getString("balance"));
                nameText.setText("\uD83D\uDC4B Hello, " + data.getString("name"));
                RequestBuilder<Drawable> builder = Glide.with(purchase.getContext()).load(data.getString("profile"));
                builder.placeholder(R.drawable.profile_pic).into(profileImage);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
