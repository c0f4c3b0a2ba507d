/*
 * Lists bank withdraw methods as rows showing a logo and a name. onCreateViewHolder inflates
 * withdraw_recyclerview, and the ViewHolder finds the two views once. onBindViewHolder fills them
 * from the BankWithdraw at the same index and sets a click listener built from code 2, this
 * adapter and that item. The row count comes straight from the list passed in.
 */
package com.lanribex.topup.adapters;

import withdraw.BankWithdrawController;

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
import com.lanribex.topup.models.BankWithdraw;

import java.util.ArrayList;

/**
 * Adapter class for displaying a list of Bank withdraws in a {@link RecyclerView}.
 * Binds BankWithdraw data to UI and handles click events.
 */
public class BankWithdrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<BankWithdraw> withdraws;
    public final BankWithdrawController clickListener;

    public BankWithdrawAdapter(Context context, ArrayList<BankWithdraw> withdraws,BankWithdrawController clickListener) {
        this.context = context;
        this.withdraws = withdraws;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail since onCreateViewHolder returns only this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        BankWithdraw item = withdraws.get(position);

        // Glide loads the logo into the recycled ImageView, so rebinding a row to a new item
        // starts a fresh load for that view.
        Glide.with(context)
                .load(item.logo)
                .into(vh.logoView);
        vh.nameView.setText(item.name);
        // Replaced on every bind, so the click always refers to the item now shown, not the one a
        // recycled row held before.
        vh.itemView.setOnClickListener(new NavigationClickListener(2,this,item));
    }

    @Override
    public final int getItemCount() {
        return withdraws.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView logoView;

        /**
         * The view lookups happen once here, so binds don't repeat findViewById for every row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            logoView = itemView.findViewById(R.id.item_icon);
        }
    }

    public interface OnWithdrawMethod {
    }
}
