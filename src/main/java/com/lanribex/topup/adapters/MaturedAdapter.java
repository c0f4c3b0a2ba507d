/*
 * Overrides only the binding: each row is filled by ViewHolder.bind from the inherited context and
 * items, and no click listener is set here.
 */
package com.lanribex.topup.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Matured savings schemes, shown like the running ones but without opening their installments.
 * The fragment sets context and items before attaching the adapter.
 */
public class MaturedAdapter extends RunningAdapter {

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(context, items.get(position));
    }
}
