/*
 * Lists savings banks in a RecyclerView. onCreateViewHolder inflates saving_banks_recyclerview.
 * onBindViewHolder writes the bank's name, its profit after "Profit rate: " and its Glide-loaded
 * logo, then sets a NavigationClickListener built from 8, this adapter and the bank as the row's
 * click handler. The bank list and the SavingsTypeHolder stay reachable through the adapter's
 * final public fields.
 */
package com.lanribex.topup.adapters;

import M3.SavingsTypeHolder;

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
import com.lanribex.topup.models.SavingBanks;

import java.util.ArrayList;

/**
 * Banks offering a savings scheme, with their yearly profit rate.
 */
public class SavingBanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<SavingBanks> banks;
    /**
     * None of the adapter's own methods use this; it stays reachable through the adapter object
     * that NavigationClickListener is given.
     */
    public final SavingsTypeHolder clickListener;

    public SavingBanksAdapter(Context context, ArrayList<SavingBanks> banks, SavingsTypeHolder clickListener) {
        this.context = context;
        this.banks = banks;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.saving_banks_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        SavingBanks item = banks.get(position);
        vh.nameView.setText(item.name);
        // profit is a String and is shown as sent; for example, a profit of 7.5 shows as "Profit
        // rate: 7.5".
        vh.profitView.setText("Profit rate: " + item.profit);
        Glide.with(context)
                .load(item.logo)
                .into(vh.logoView);
        vh.itemView.setOnClickListener(new NavigationClickListener(8, this, item));
    }

    @Override
    public final int getItemCount() {
        return banks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, profitView;
        public final ImageView logoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            // The profit text goes into the layout's detail view, and the logo goes into
            // item_icon.
            profitView = itemView.findViewById(R.id.detail);
            logoView = itemView.findViewById(R.id.item_icon);
        }
    }
}
