/*
 * Captures the masked balance text once, at construction; conceal writes it back into headerText
 * and sets revealAllowed so a later tap can reveal again.
 */
package main;

import com.lanribex.topup.MainActivity;

/**
 * The balance button's target on the home screen. It keeps the masked balance text shown when the
 * profile arrived, so the balance can be masked again after it was revealed.
 */
public final class HeaderRevealer {

    public final MainActivity activity;
    public final CharSequence maskedText;

    public HeaderRevealer(MainActivity activity) {
        this.activity = activity;
        // Read only here, so the object must be built while the masked text is showing; built
        // after a reveal, it would keep the revealed balance as its masked text.
        this.maskedText = activity.balanceText.getText();
    }

    /** Shows the masked balance again and lets the next tap reveal it. */
    public final void conceal() {
        activity.headerText.setText(maskedText);
        activity.revealAllowed = true;
    }
}
