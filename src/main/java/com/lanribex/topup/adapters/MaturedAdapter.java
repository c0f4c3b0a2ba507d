package com.lanribex.topup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanribex.topup.R;
import com.lanribex.topup.models.SoModel;

import app.recycler.ItemHolder;
import app.recycler.RecyclerAdapter;

import java.util.ArrayList;

/**
 * Matured savings schemes, shown like the running ones. The fragment sets context and items before
 * attaching the adapter.
 */
public class MaturedAdapter extends RecyclerAdapter {

    public Context context;
    public ArrayList<SoModel> items;

    @NonNull
    @Override
    public final ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.savings_recyclerview, parent, false);
        return new RunningAdapter.ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ((RunningAdapter.ViewHolder) holder).bind(context, items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
