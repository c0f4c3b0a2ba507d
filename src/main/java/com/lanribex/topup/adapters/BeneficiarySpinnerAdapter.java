/*
 * Feeds beneficiaries to a spinner. Both the closed view and each drop-down row go through
 * getRowView, so they share the beneficiary_spinner layout showing name, account number and bank
 * name.
 */
package com.lanribex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.fund_transfer.FundTransferActivity;
import com.lanribex.topup.models.Beneficiary;

import java.util.ArrayList;

public class BeneficiarySpinnerAdapter extends ArrayAdapter<Beneficiary> {
    public final FundTransferActivity activity;
    public final ArrayList<Beneficiary> beneficiaries;

    public BeneficiarySpinnerAdapter(FundTransferActivity activity, ArrayList<Beneficiary> beneficiaries) {
        // Resource id 0 is never used for inflation because getView and getDropDownView are both
        // overridden; ArrayAdapter shares the list, so its count follows that list.
        super(activity, 0, beneficiaries);
        this.activity = activity;
        this.beneficiaries = beneficiaries;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    public final View getRowView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the spinner passes one; a new row is inflated only when
        // convertView is null.
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.beneficiary_spinner, parent, false);

        Beneficiary item = beneficiaries.get(position);
        TextView nameView = convertView.findViewById(R.id.name);
        TextView amountView = convertView.findViewById(R.id.account_no);
        TextView detailView = convertView.findViewById(R.id.detail);
        nameView.setText(item.name);
        // Concatenation turns the account number into text, so setText shows it as characters and,
        // if the value is numeric, never reads it as a resource id.
        amountView.setText(item.accountNumber + "");
        detailView.setText(item.bankName);
        return convertView;
    }
}
