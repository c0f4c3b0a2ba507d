package com.lanribex.topup.auth;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;

class RegisterActivity$2 implements TextWatcher {
    public final RegisterActivity activity;
    public final String url;
    public final TextInputEditText field;
    public final String fieldKey;

    public RegisterActivity$2(RegisterActivity activity, String url, TextInputEditText field, String fieldKey) {
        this.activity = activity;
        this.url = url;
        this.field = field;
        this.fieldKey = fieldKey;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            String value = s.toString().trim();
            if (!value.isEmpty()) {
                RegisterActivity.checkFieldOnServer(activity, value, url, field, fieldKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
