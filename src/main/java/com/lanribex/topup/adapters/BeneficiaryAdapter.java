package com.lanribex.topup.adapters;

import app.topup.callbacks.BeneficiaryAdapterListener;

import app.click.ActionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;
import com.lanribex.topup.models.Beneficiary;

import java.util.ArrayList;

/**
 * Adapter for displaying a list of beneficiaries in a {@link RecyclerView}.
 * Binds beneficiary data to the UI and handles item clicks.
 */
public class BeneficiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final BeneficiaryActivity activity;
    public final ArrayList<Beneficiary> beneficiaries;
    public final BeneficiaryAdapterListener clickListener;

    /**
     * Constructs a new BeneficiaryAdapter with the given context, data, and click listener.
     *
     * @param activity      The hosting activity.
     * @param beneficiaries The list of beneficiary data to display.
     * @param clickListener Callback for handling item click events.
     */
    public BeneficiaryAdapter(BeneficiaryActivity activity, ArrayList<Beneficiary> beneficiaries, BeneficiaryAdapterListener clickListener) {
        // The list is kept by reference. Additions or removals by the caller appear only as the
        // count and binds read it again.
        this.activity = activity;
        this.beneficiaries = beneficiaries;
        this.clickListener = clickListener;
    }

    /**
     * Inflates the layout for each item in the RecyclerView.
     *
     * @param parent   The parent ViewGroup.
     * @param viewType The view type of the new view.
     * @return A new {@link MeHolder} instance.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.beneficiary_recyclerview, parent, false);
        return new MeHolder(view);
    }

    /**
     * Binds beneficiary data to the provided view holder.
     *
     * @param holder   The view holder to bind data to.
     * @param position The position of the item in the data set.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeHolder vh = (MeHolder) holder;
        Beneficiary item = beneficiaries.get(position);

        // The serial number is 1-based: position 0 shows "1".
        vh.indexView.setText(String.valueOf(position + 1));
        vh.nameView.setText(item.name);
        vh.detailView.setText(item.bankName);
        // String.valueOf turns the value into text before setText, whatever its declared type.
        vh.amountView.setText(String.valueOf(item.accountNumber));

        // The listener gets the item, its holder and this adapter, so a click can act on the row's
        // own views.
        holder.itemView.setOnClickListener(new ActionClickListener(this, item, vh, 1));

    }

    /**
     * Returns the total number of beneficiary items.
     *
     * @return The size of the beneficiary list.
     */
    @Override
    public final int getItemCount() {
        return beneficiaries.size();
    }

    /**
     * ViewHolder class for holding UI views of each beneficiary item.
     */
    public static class MeHolder extends RecyclerView.ViewHolder {
        public final TextView indexView, nameView, detailView, amountView;
        public final ImageView iconView;

        /**
         * Views are resolved once per holder from beneficiary_recyclerview. Binding sets only the
         * index, name, detail and amount.
         */
        public MeHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.beneficiary_icon);
            indexView = view.findViewById(R.id.sl);
            nameView = view.findViewById(R.id.holder_name);
            detailView = view.findViewById(R.id.bank_name);
            amountView = view.findViewById(R.id.account);
        }
    }

    /**
     * Interface to handle click events from beneficiary items.
     */
    public interface OnClickListeners {
    }
}
