/*
 * Binds Installment objects into installment_recyclerview rows, one labelled line each for the
 * installment id, due date, next payment and status. The list is held by reference, so the owner
 * fills it and notifies the adapter, and the rows have no click handling.
 */
package com.lanribex.topup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.models.Installment;

import java.util.ArrayList;

/**
 * The installments of one savings scheme or loan: id, due date, amount due and status.
 */
public class InstallmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<Installment> installments;

    public InstallmentAdapter(Context context, ArrayList<Installment> installments) {
        this.context = context;
        this.installments = installments;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.installment_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Installment item = installments.get(position);
        // Values are concatenated as they are, so a null field prints as "null", for instance
        // "Status: null".
        vh.idView.setText("Installment: " + item.installmentId);
        vh.dueDateView.setText("Due date: " + item.dueDate);
        // nextPay is the field shown as the amount.
        vh.amountView.setText("Amount: " + item.nextPay);
        vh.statusView.setText("Status: " + item.status);
    }

    @Override
    public final int getItemCount() {
        return installments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView idView, dueDateView, amountView, statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's own ids are used: sl holds the installment id and detail holds the due
            // date, so the bind lines must stay paired with these views.
            idView = itemView.findViewById(R.id.sl);
            dueDateView = itemView.findViewById(R.id.detail);
            amountView = itemView.findViewById(R.id.amount);
            statusView = itemView.findViewById(R.id.status);
        }
    }
}
