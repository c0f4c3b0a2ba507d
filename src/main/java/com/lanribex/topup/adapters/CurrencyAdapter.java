/*
 * Draws both the closed spinner and its dropdown with one bind method. bind reuses convertView
 * when one is given and otherwise inflates currency_spinner_item; it puts the code in the name
 * view and loads or clears the flag with Glide.
 */
package com.lanribex.topup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lanribex.topup.R;
import com.lanribex.topup.models.CurrencyItem;

import java.util.List;

/**
 * Spinner adapter over CurrencyItem: each entry shows the currency's flag and code. The list is
 * kept by reference, so callers fill it and call notifyDataSetChanged.
 */
public class CurrencyAdapter extends ArrayAdapter<CurrencyItem> {

    /**
     * resource is handed to ArrayAdapter but never inflated: every row uses currency_spinner_item.
     */
    @SuppressWarnings("unchecked")
    public CurrencyAdapter(Context context, int resource, List currencies) {
        // The raw List is cast unchecked, so callers must pass a list of CurrencyItem. Anything
        // else fails with ClassCastException only when a row is bound.
        super(context, resource, (List<CurrencyItem>) currencies);
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        // A recycled view already has the right layout, since getView and getDropDownView both
        // inflate the same one.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.currency_spinner_item, parent, false);
        CurrencyItem item = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(item.code);
        ImageView flagView = view.findViewById(R.id.item_icon);
        // Codes seen only among another base's rates have no flag; the view is cleared so a
        // recycled row does not keep an old one.
        if (item.flag == null || item.flag.isEmpty()) {
            Glide.with(getContext()).clear(flagView);
        } else {
            Glide.with(getContext()).load(item.flag).into(flagView);
        }
        return view;
    }
}
