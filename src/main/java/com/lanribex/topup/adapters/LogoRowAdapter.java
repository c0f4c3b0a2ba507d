/*
 * Base for list adapters whose rows show a logo and a name. Subclasses supply both by implementing
 * logo and name. This class inflates withdraw_recyclerview, loads the logo with Glide and attaches
 * a NavigationClickListener built from clickKind, the adapter and the row's item.
 */
package com.lanribex.topup.adapters;

import app.click.NavigationClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanribex.topup.R;

import java.util.ArrayList;

/**
 * Rows drawn like the bank withdraw rows (logo and name, withdraw_recyclerview); a tap goes
 * through NavigationClickListener of the adapter's kind with the row's item.
 */
public abstract class LogoRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    private final ArrayList<T> rows;
    private final int clickKind;

    /**
     * The constructor and the abstract methods are package-private, so subclasses must live in
     * this package.
     */
    LogoRowAdapter(Context context, ArrayList<T> rows, int clickKind) {
        this.context = context;
        this.rows = rows;
        this.clickKind = clickKind;
    }

    abstract String logo(T item);

    abstract String name(T item);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_recyclerview, parent, false);
        // Reuses BankWithdrawAdapter.ViewHolder, so withdraw_recyclerview must keep the views that
        // holder looks up for logoView and nameView.
        return new BankWithdrawAdapter.ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankWithdrawAdapter.ViewHolder vh = (BankWithdrawAdapter.ViewHolder) holder;
        T item = rows.get(position);
        Glide.with(context)
                .load(logo(item))
                .into(vh.logoView);
        vh.nameView.setText(name(item));
        vh.itemView.setOnClickListener(new NavigationClickListener(clickKind, this, item));
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }
}
