/*
 * Binds Country rows for a RecyclerView: each row shows the country name and loads its flag with
 * Glide. Each bind gives the row a NavigationClickListener of kind 4 holding this adapter and that
 * row's Country, so the country picked can reach OnClickListeners. UtilityCountryActivity uses
 * this to send the country back to the bill form.
 */
package com.lanribex.topup.adapters;

import app.click.NavigationClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanribex.topup.R;
import com.lanribex.topup.models.Country;

import java.util.ArrayList;

/**
 * Countries with their flags. A tap on a row goes to the clickListener through
 * NavigationClickListener.
 */
public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<Country> countries;
    /**
     * Receives the tapped Country; in UtilityCountryActivity it sets the result and closes the
     * screen.
     */
    public final OnClickListeners clickListener;

    /**
     * The list is kept by reference; the screen fills it and notifies the adapter.
     */
    public CountryAdapter(Context context, ArrayList<Country> countries, OnClickListeners clickListener) {
        this.context = context;
        this.countries = countries;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.country_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Country item = countries.get(position);
        vh.nameView.setText(item.country);
        // Glide.with(context) ties the image load to the context given in the constructor.
        Glide.with(context)
                .load(item.flag)
                .into(vh.flagView);
        // The listener is set anew on every bind, so a recycled row never keeps the country it
        // showed before.
        vh.itemView.setOnClickListener(new NavigationClickListener(4, this, item));
    }

    @Override
    public final int getItemCount() {
        return countries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView flagView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            flagView = itemView.findViewById(R.id.item_icon);
        }
    }

    /**
     * Told which country was tapped.
     */
    public interface OnClickListeners {
        void onItemClick(Country country);
    }
}
