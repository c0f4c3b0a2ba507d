/*
 * Binds LoanRecords into loan_records_recyclerview rows with three lines. The lines are the amount
 * with its total, installment progress with the per-installment sum, and the status. Every row
 * gets a ClickHandler of kind 19 built on this adapter.
 */
package com.lanribex.topup.adapters;

import app.callbacks.ClickHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.models.LoanRecords;

import java.util.ArrayList;

/**
 * The user's loans. A tap on a row opens the installments screen (ClickHandler kind 19).
 */
public class LoanRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<LoanRecords> records;

    public LoanRecordsAdapter(Context context, ArrayList<LoanRecords> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.loan_records_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        LoanRecords item = records.get(position);
        // For example, amount 1000 and totalAmount 1100 show "Amount: 1000 (total 1100)".
        vh.amountView.setText("Amount: " + item.amount + " (total " + item.totalAmount + ")");
        // For example, paidInstallment 2, installments 6 and perInstallment 50 give "Installments:
        // 2 of 6, 50 each".
        vh.detailView.setText("Installments: " + item.paidInstallment + " of " + item.installments
                + ", " + item.perInstallment + " each");
        vh.statusView.setText("Status: " + item.status);
        // The handler is created with the adapter rather than the row's LoanRecords, and a new one
        // is attached on each bind.
        vh.itemView.setOnClickListener(new ClickHandler(19, this));
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView, detailView, statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.amount);
            detailView = itemView.findViewById(R.id.detail);
            statusView = itemView.findViewById(R.id.status);
        }
    }
}
