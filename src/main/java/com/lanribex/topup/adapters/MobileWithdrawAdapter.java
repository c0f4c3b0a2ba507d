package com.lanribex.topup.adapters;

import withdraw.MfsWithdrawController;

import app.click.NavigationClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lanribex.topup.R;
import com.lanribex.topup.models.MobileWithdraw;

import app.recycler.ItemHolder;
import app.recycler.RecyclerAdapter;

import java.util.ArrayList;

/**
 * Mobile wallets (MFS) the user can withdraw to; rows look like the bank withdraw rows.
 */
public class MobileWithdrawAdapter extends RecyclerAdapter {

    public final Context context;
    public final ArrayList<MobileWithdraw> withdraws;
    public final MfsWithdrawController clickListener;

    public MobileWithdrawAdapter(Context context, ArrayList<MobileWithdraw> withdraws, MfsWithdrawController clickListener) {
        this.context = context;
        this.withdraws = withdraws;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_recyclerview, parent, false);
        return new BankWithdrawAdapter.ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BankWithdrawAdapter.ViewHolder vh = (BankWithdrawAdapter.ViewHolder) holder;
        MobileWithdraw item = withdraws.get(position);
        Glide.with(context)
                .load(item.logo)
                .into(vh.logoView);
        vh.nameView.setText(item.name);
        vh.itemView.setOnClickListener(new NavigationClickListener(6, this, item));
    }

    @Override
    public final int getItemCount() {
        return withdraws.size();
    }
}
