/*
 * Binds MobileGateway entries into mobile_gateway_recyclerview rows: the name, the number followed
 * by the type in brackets, and the logo loaded by Glide. Each bind attaches a
 * NavigationClickListener of kind 5 holding this adapter and the row's gateway. clickListener, the
 * MfsAddMoneyController passed in, is kept in a public field.
 */
package com.lanribex.topup.adapters;

import controllers.MfsAddMoneyController;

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
import com.lanribex.topup.models.MobileGateway;

import java.util.ArrayList;

/**
 * Mobile wallets (MFS) to send money to when adding money: logo, name and the wallet number.
 */
public class MobileGatewayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<MobileGateway> gateways;
    public final MfsAddMoneyController clickListener;

    public MobileGatewayAdapter(Context context, ArrayList<MobileGateway> gateways, MfsAddMoneyController clickListener) {
        this.context = context;
        this.gateways = gateways;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mobile_gateway_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        MobileGateway item = gateways.get(position);
        vh.nameView.setText(item.name);
        // For example, number "N" and type "T" show as "N (T)"; a null type prints "null" inside
        // the brackets.
        vh.numberView.setText(item.number + " (" + item.type + ")");
        Glide.with(context)
                .load(item.logo)
                .into(vh.logoView);
        // A new listener is attached on every bind, so a recycled row carries the gateway it now
        // shows.
        vh.itemView.setOnClickListener(new NavigationClickListener(5, this, item));
    }

    @Override
    public final int getItemCount() {
        return gateways.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, numberView;
        public final ImageView logoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            numberView = itemView.findViewById(R.id.number);
            // item_icon holds the logo, the same id the country and currency rows use for their
            // flags.
            logoView = itemView.findViewById(R.id.item_icon);
        }
    }
}
