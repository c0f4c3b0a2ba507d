/*
 * Shows running savings applications in a RecyclerView. Each row inflates savings_recyclerview,
 * and ViewHolder.bind fills in the bank name, a five-line detail block, the status and a logo
 * loaded by Glide. The row's click handler is a NavigationClickListener built from 7, this adapter
 * and the row's SoModel. There is no constructor, so onCreateViewHolder, onBindViewHolder and
 * getItemCount read the public context and items fields directly.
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
import com.lanribex.topup.models.SoModel;

import java.util.ArrayList;

/**
 * Running savings schemes. The fragment sets context and items before attaching the adapter; a
 * tap on a row opens the scheme's installments.
 */
public class RunningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<SoModel> items;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.savings_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, which is
        // items.size().
        SoModel item = items.get(position);
        ((ViewHolder) holder).bind(context, item);
        // A new listener is made on every bind so that it carries the SoModel now at this
        // position; a recycled row's old listener is replaced.
        holder.itemView.setOnClickListener(new NavigationClickListener(7, this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * A savings_recyclerview row; the matured list shows its schemes the same way.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView bankNameView, detailView, statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.bank_logo);
            bankNameView = itemView.findViewById(R.id.bank_name);
            detailView = itemView.findViewById(R.id.detail);
            statusView = itemView.findViewById(R.id.status);
        }

        public final void bind(Context context, SoModel item) {
            bankNameView.setText(item.bankName);
            // Fields are concatenated as they are, so a null field shows as the text null; for
            // example, savingsTerm 12 gives the first line "Savings term: 12".
            detailView.setText("Savings term: " + item.savingsTerm
                    + "\nSavings type: " + item.savingsType
                    + "\nPer installment: " + item.perInstallment
                    + "\nApplied: " + item.applicationDate
                    + "\nMatures: " + item.matureDate);
            statusView.setText("Status: " + item.status);
            // Glide loads the logo asynchronously, tied to the given context, and replaces
            // whatever image the recycled view held.
            Glide.with(context)
                    .load(item.logo)
                    .into(logoView);
        }
    }
}
