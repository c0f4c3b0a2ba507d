package com.lanribex.topup.adapters;

import app.click.NavigationClickListener;

import app.ui.listeners.MBankingErrorListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lanribex.topup.R;
import com.lanribex.topup.models.mBanking;

import app.recycler.ItemHolder;
import app.recycler.RecyclerAdapter;

import java.util.ArrayList;

/**
 * Mobile-banking services of one country; a tap goes through NavigationClickListener to the
 * transfer form.
 */
public class mBankingAdapter extends RecyclerAdapter {

    public final Context context;
    public final ArrayList<mBanking> items;
    public final MBankingErrorListener clickListener;

    public mBankingAdapter(Context context, ArrayList<mBanking> items, MBankingErrorListener clickListener) {
        this.context = context;
        this.items = items;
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
        mBanking item = items.get(position);
        Glide.with(context)
                .load(item.logo)
                .into(vh.logoView);
        vh.nameView.setText(item.name);
        vh.itemView.setOnClickListener(new NavigationClickListener(9, this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface OnClickListeners {
    }
}
