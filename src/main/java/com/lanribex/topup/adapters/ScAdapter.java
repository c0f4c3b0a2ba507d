/*
 * Fills rows of cancelled_savings_recyclerview from SoModel items. Each bound row gets "Reason: "
 * plus the item's reason, "Status: " plus its status, and a logo loaded by Glide into the
 * bank_logo image. There is no constructor, so all three adapter methods read the public context
 * and items fields directly. Rows get no click listener.
 */
package com.lanribex.topup.adapters;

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
import com.lanribex.topup.models.SoModel;

import java.util.ArrayList;

/**
 * Cancelled savings applications: the bank's logo, the reason and the status. The fragment sets
 * context and items before attaching the adapter.
 */
public class ScAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<SoModel> items;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cancelled_savings_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        SoModel item = items.get(position);
        // Only reason, status and logo are read; a null reason shows as "Reason: null".
        vh.reasonView.setText("Reason: " + item.reason);
        vh.statusView.setText("Status: " + item.status);
        Glide.with(context)
                .load(item.logo)
                .into(vh.logoView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView reasonView, statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.bank_logo);
            // The reason text goes into the layout's detail view.
            reasonView = itemView.findViewById(R.id.detail);
            statusView = itemView.findViewById(R.id.status);
        }
    }
}
