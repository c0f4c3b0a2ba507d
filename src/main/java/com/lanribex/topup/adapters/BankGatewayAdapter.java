/*
 * Shows bank gateways as RecyclerView rows. Each row inflates bank_gateway_recyclerview, and the
 * static ViewHolder looks up its seven views once per row view. onBindViewHolder then fills those
 * views from the BankGateway at the same index. The list passed in is held by reference, so the
 * row count and the row contents follow whatever that list holds when RecyclerView asks for them.
 */
package com.lanribex.topup.adapters;

import controllers.BankAddMoneyController;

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
import com.lanribex.topup.models.BankGateway;

import java.util.ArrayList;

/**
 * Adapter class for displaying a list of Bank gateways in a {@link RecyclerView}.
 * Binds BankGateway data to UI and handles click events.
 */
public class BankGatewayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<BankGateway> gateways;
    /**
     * Stored as passed in; each row's click listener is given the adapter itself, not this field
     * directly.
     */
    public final BankAddMoneyController clickListener;

    public BankGatewayAdapter(Context context, ArrayList<BankGateway> gateways,BankAddMoneyController clickListener) {
        this.context = context;
        this.gateways = gateways;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bank_gateway_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        BankGateway item = gateways.get(position);

        vh.nameView.setText(item.name);
        // Each detail line gets a fixed label prefix, and a null field prints as the text "null";
        // for example, a null branch shows "Branch: null".
        vh.accountNameView.setText("A/C Name: " + item.holderName);
        vh.accountNumberView.setText("A/C No: " + item.holderNumber);
        vh.ibnView.setText("IBN No: " + item.ibn);
        vh.branchView.setText("Branch: " + item.branch);
        vh.countryView.setText("Country: " + item.country);
        Glide.with(context)
                .load(item.logo)
                .into(vh.logoView);
        // A new listener is set on every bind, so a recycled row drops the listener holding its
        // previous item and gets one for the item now shown.
        vh.itemView.setOnClickListener(new NavigationClickListener(1, this, item));
    }

    @Override
    public final int getItemCount() {
        return gateways.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, accountNameView, accountNumberView, ibnView, branchView, countryView;
        public final ImageView logoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            branchView = itemView.findViewById(R.id.branch_name);
            accountNameView = itemView.findViewById(R.id.holder_name);
            accountNumberView = itemView.findViewById(R.id.account_no);
            ibnView = itemView.findViewById(R.id.ibn_number);
            countryView = itemView.findViewById(R.id.country);
            logoView = itemView.findViewById(R.id.bank_logo);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Declares no members.
     */
    public interface OnGatewayTwoMethod {
    }
}
