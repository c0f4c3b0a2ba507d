/*
 * Handles taps for three unrelated actions picked by type, with source, data and extra cast to
 * different classes in each branch. Type 0 shows a JSON card's full number grouped by four, passes
 * it to Helper.copyToClipboard, and schedules a CardDisplayRunnable that shows a masked number
 * again three seconds later. Type 1 attaches a DeleteClickListener to a beneficiary row's icon.
 * Every other type shows a Loading view, dismisses a ResponseMsg dialog and runs a DialogRunnable
 * 1.5 seconds later.
 */
package app.click;

import app.dispatch2.Dispatcher;
import app.topup.callbacks.BeneficiaryAdapterListener;
import app.topup.callbacks.DeleteClickListener;

import dialogs.DialogRunnable;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.adapters.BeneficiaryAdapter;
import com.lanribex.topup.extras.Helper;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.Beneficiary;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    /**
     * These payload fields have no fixed meaning: each branch casts them differently, so pairing
     * them with the wrong type throws ClassCastException on click.
     */
    public final Object source;
    public final Object data;
    public final Object extra;
    public ActionClickListener(Object source,Object data,Object extra,int type){
        this.type = type;
        this.source = source;
        this.data = data;
        this.extra = extra;
    }
    public final void onClick(View view) {
        Object extra = this.extra;
        Object data  = this.data;
        Object source = this.source;
        switch (type){
            case 0:
                JSONObject card = (JSONObject) data;
                // Extra is the number restored after the delay, handed unchanged to
                // CardDisplayRunnable, which masks it.
                String number = (String) extra;
                Dispatcher dispatcher = (Dispatcher) source;
                CardActivity cardActivity = (CardActivity) dispatcher.delegate;
                try {
                    String cardNumber = card.getString("card_number");
                    StringBuilder formattedCardNumber = new StringBuilder();
                    // Adds a space after every fourth digit but not at the end, e.g.
                    // 1234567812345678 becomes 1234 5678 1234 5678 and 123456 becomes 1234 56.
                    int j = 0;
                    while (j < cardNumber.length()) {
                        formattedCardNumber.append(cardNumber.charAt(j));
                        j++;
                        if (j % 4 == 0 && j != cardNumber.length()) {
                            formattedCardNumber.append(" ");
                        }
                    }
                    // Show the masked number again after a delay
                    new Handler().postDelayed(new CardDisplayRunnable(dispatcher, number, 1), 3000L);
                    Helper.copyToClipboard(cardActivity, cardNumber);
                    cardActivity.cardTitleView.setText(formattedCardNumber.toString());
                } catch (JSONException e) {
                    // A missing card_number key lands here before anything is posted, copied or
                    // displayed.
                    e.printStackTrace();
                }
                break;
            case 1:
                BeneficiaryAdapter adapter = (BeneficiaryAdapter) source;
                BeneficiaryAdapter.MeHolder rowHolder     = (BeneficiaryAdapter.MeHolder) extra;
                Beneficiary        beneficiaryModel = (Beneficiary) data;

                BeneficiaryAdapterListener listener = adapter.clickListener;
                // Only arms the icon, so nothing is deleted on this tap; a later tap on the icon
                // goes to a DeleteClickListener built from the adapter's listener and this row's
                // model.
                rowHolder.iconView.setOnClickListener(
                        new DeleteClickListener(listener, beneficiaryModel)
                );
                break;

            default:
                ResponseMsg messageDialog = (ResponseMsg) source;
                // getClass() forces a NullPointerException when source is null, before the loading
                // view is shown.
                messageDialog.getClass();
                Loading loading = (Loading) data;

                loading.show();
                messageDialog.dismiss();

                // Run the follow-up task after a delay:
                new Handler()
                        .postDelayed(
                                (new DialogRunnable(messageDialog,(Activity) extra,loading,2)),
                                1500L
                        );
        }
    }
}
