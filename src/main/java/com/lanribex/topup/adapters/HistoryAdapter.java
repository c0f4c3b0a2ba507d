/*
 * Lists statement entries in a RecyclerView and opens HistoryActivity for the tapped one. Each row
 * shows type, amount, status and createdAt. A tap builds one multi-line text from the same fields
 * plus every entry of item.details and sends it, with the type, as intent extras that
 * HistoryActivity shows as body and title.
 */
package com.lanribex.topup.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.statement.HistoryActivity;
import com.lanribex.topup.models.HistoryItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * The statement's entries: type, amount, status and when it happened; a tap opens the entry.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<HistoryItem> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeView, amountView, statusView, dateView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.history_type);
            amountView = itemView.findViewById(R.id.history_amount);
            statusView = itemView.findViewById(R.id.history_status);
            dateView = itemView.findViewById(R.id.history_date);
        }
    }

    /** The list is kept by reference; the screen fills it and notifies the adapter. */
    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.history_recyclerview, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        HistoryItem item = items.get(position);
        vh.typeView.setText(item.type);
        vh.amountView.setText("Amount: " + item.amount);
        vh.statusView.setText("Status: " + item.status);
        vh.dateView.setText(item.createdAt);
        // The detail text is built at tap time from the bound item, so rows hold no preformatted
        // copy. item.details must be non-null here or the loop throws NullPointerException.
        vh.itemView.setOnClickListener(v -> {
            StringBuilder text = new StringBuilder("Amount: " + item.amount + "\nStatus: " + item.status
                    + "\nDate: " + item.createdAt);
            // Each detail adds one "key: value" line after the date, for example details
            // {"Operator"="X"} add "\nOperator: X". The lines follow the map's iteration order.
            for (Map.Entry<String, String> detail : item.details.entrySet()) {
                text.append("\n").append(detail.getKey()).append(": ").append(detail.getValue());
            }
            // Starting an activity from a context that is not an activity would need
            // FLAG_ACTIVITY_NEW_TASK; the statement screen passes itself as the context.
            context.startActivity(new Intent(context, HistoryActivity.class)
                    .putExtra("type", item.type).putExtra("text", text.toString()));
        });
    }
}
