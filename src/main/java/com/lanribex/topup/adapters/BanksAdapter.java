/*
 * Lists banks inside FundTransferBankActivity, which serves as both the inflation context and the
 * Glide scope. MeHolder caches one icon view and one text view per row. Each bind loads the logo,
 * sets the name and attaches a click listener built with code 3, this adapter and the bank item.
 */
package com.lanribex.topup.adapters;

import app.click.NavigationClickListener;

import fundtransfer.FundTransferController;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.models.Banks;

import java.util.ArrayList;

/**
 * Adapter class for displaying a list of Banks object in a {@link RecyclerView}.
 * Binds Banks data to UI and handles click events.
 */
public class BanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FundTransferBankActivity activity;
    public final ArrayList<Banks> banks;
    public final FundTransferController clickListener;

    public BanksAdapter(FundTransferBankActivity activity, ArrayList<Banks> banks,FundTransferController clickListener) {
        this.activity = activity;
        this.banks = banks;
        this.clickListener = clickListener;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.banks_recyclerview, parent, false);
        return new MeHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeHolder vh = (MeHolder) holder;
        Banks item = banks.get(position);
        // Glide.with(activity) ties the image load to the activity's lifecycle, so pending loads
        // stop when the activity is destroyed.
        Glide.with(activity)
                .load(item.logo)
                .into(vh.logoView);
        vh.nameView.setText(item.name);
        // holder.itemView and vh.itemView are the same view, because vh is only a cast of holder.
        holder.itemView.setOnClickListener(new NavigationClickListener(3,this,item));
    }

    @Override
    public final int getItemCount() {
        return banks.size();
    }

    public static class MeHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView logoView;
        public MeHolder(View view) {
            super(view);
            logoView = view.findViewById(R.id.item_icon);
            // The bank name is written into the view whose layout id is logo, not into a view with
            // a name id.
            nameView = view.findViewById(R.id.logo);
        }
    }

    public interface OnClickListeners {
    }
}
