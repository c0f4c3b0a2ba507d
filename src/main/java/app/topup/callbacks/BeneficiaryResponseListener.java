/*
 * Handles successful HTTP replies for BeneficiaryActivity, with callbackKind fixed at
 * construction. Kind 0 reads a delete reply. On success it reloads the list and posts a
 * DispatchRunnable carrying the server message 200 ms later; otherwise it dismisses the loading
 * dialog and shows the message through host.responseMessage. Any other kind parses the reply's
 * data array into host.beneficiaries, replacing its contents, and refreshes beneficiaryAdapter.
 */
package app.topup.callbacks;

import android.os.Handler;

import com.android.volley.Response;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;
import com.lanribex.topup.models.Beneficiary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.DispatchRunnable;

public final class BeneficiaryResponseListener implements Response.Listener<JSONObject> {

    public final int callbackKind;

    public final BeneficiaryActivity activity;

    public BeneficiaryResponseListener(BeneficiaryActivity activity, int callbackKind) {
        this.callbackKind = callbackKind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {

        BeneficiaryActivity host = this.activity;

        switch (this.callbackKind) {

            case 0:
                // A null response skips the branch entirely, so neither the list nor the dialogs
                // change.
                if (response != null) {
                    try {
                        // Both keys are read before success is checked, so a reply without message
                        // lands in the catch block even when success is true.
                        boolean success = response.getBoolean("success");
                        String message = response.getString("message");
                        if (success) {
                            // Handler() binds to the current thread's looper. Volley delivers
                            // responses on the main thread, so the DispatchRunnable runs there
                            // about 200 ms after loadBeneficiaries() is called.
                            host.loadBeneficiaries();
                            (new Handler()).postDelayed(new DispatchRunnable(2, this, message), 200L);
                        } else {
                            host.loadingDialog.dismiss();
                            host.responseMessage.show();
                            host.responseMessage.showMessage("Error", message);
                            host.responseMessage.bindCloseListener();
                        }
                    } catch (JSONException e) {
                        host.loadingDialog.dismiss();
                        String errorText = e.getMessage();
                        host.responseMessage.show();
                        host.responseMessage.showMessage("Error", errorText);
                        host.responseMessage.bindCloseListener();
                    }
                }

                return;
            default:
                try {
                    // A null reply, or success false, returns without touching the list or the
                    // adapter.
                    if (response == null || !response.getBoolean("success")) {
                        return;
                    }

                    JSONArray data = response.getJSONArray("data");
                    // The list is cleared before parsing. If an item throws JSONException, the
                    // list keeps only the items parsed before it and the adapter is not notified;
                    // for example, if the second of three items lacks bank_name, only the first
                    // remains.
                    host.beneficiaries.clear();

                    for(int index = 0; index < data.length(); ++index) {
                        JSONObject item = data.getJSONObject(index);
                        int id = item.getInt("id");
                        String accountNumber = item.getString("account_number");
                        String beneficiaryName = item.getString("beneficiary_name");
                        String bankName = item.getString("bank_name");
                        String country = item.getString("country");
                        String districtName = item.getString("district_name");
                        String branchName = item.getString("branch_name");
                        String routingNumber = item.getString("routing_number");
                        String phoneNumber = item.getString("phone_number");
                        // email and description are not kept, yet getString() still throws when
                        // either key is missing, so every item must carry both.
                        item.getString("email");
                        item.getString("description");
                       Beneficiary beneficiary = new Beneficiary( id, accountNumber, beneficiaryName, bankName, country, districtName, branchName, routingNumber, phoneNumber);

                        host.beneficiaries.add(beneficiary);
                    }

                    // One notify after the loop redraws the whole list; an empty data array leaves
                    // the list empty.
                    host.beneficiaryAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    host.responseMessage.show();
                    host.responseMessage.showMessage("Error", e.getMessage());
                    host.responseMessage.bindCloseListener();
                }

                return;
        }

    }


}
