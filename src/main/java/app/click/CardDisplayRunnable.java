/*
 * Updates a CardActivity reached through the Dispatcher's delegate in one of two ways, chosen by
 * type. Type 0 shows the given number in an alert titled CVV; any other type replaces the card
 * title with the number masked to its last four characters and grouped by four.
 */
package app.click;

import app.dispatch2.Dispatcher;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lanribex.topup.activities.card.CardActivity;

public final class CardDisplayRunnable implements Runnable {
    public final int type;

    public final Dispatcher presenter;
    public final String number;

    public CardDisplayRunnable(Dispatcher presenter, String number, int type) {
        this.type = type;
        this.presenter = presenter;
        this.number = number;
    }

    public final void run() {
        switch (type) {
            case 0:
                Activity activity = (CardActivity) presenter.delegate;

                // The runnable can run after the activity has started closing, so the alert is
                // skipped then, since a dialog needs a live window.
                if ((!activity.isFinishing() && !activity.isDestroyed())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setTitle("CVV"); // Set title
                    builder.setMessage("Your CVV: " + number); // Set message
                    builder.setPositiveButton("OK", null); // Set positive button, with no click listener
                    // Display alert:

                    builder.show();
                }
                break;
            default:
                String cardNumber = this.number;
                Dispatcher dispatcher = this.presenter;
                // Throws NullPointerException early when presenter is null.
                dispatcher.getClass();

                StringBuilder maskedCardNumber = new StringBuilder();
                int j = 0;
                while (j < cardNumber.length()) {
                    char digit = cardNumber.charAt(j);
                    // Stars every position before the last four, e.g. 1234567812345678 becomes
                    // ************5678; a number of four or fewer characters is left unmasked.
                    if (j < cardNumber.length() - 4) {
                        maskedCardNumber.append("*");
                    } else {
                        maskedCardNumber.append(digit);
                    }
                    j++;
                }

                // Same grouping as the full-number display, so the example ends as **** **** ****
                // 5678.
                StringBuilder formattedCardNumber = new StringBuilder();
                int i = 0;
                while (i < maskedCardNumber.length()) {
                    formattedCardNumber.append(maskedCardNumber.charAt(i));
                    i++;
                    if (i % 4 == 0 && i != maskedCardNumber.length()) {
                        formattedCardNumber.append(" ");
                    }
                }

                CardActivity cardActivity = (CardActivity) dispatcher.delegate;

                // Display it
                cardActivity.cardTitleView.setText(formattedCardNumber.toString());
                break;
        }
    }
}
