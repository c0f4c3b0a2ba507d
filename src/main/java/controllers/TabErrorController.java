/*
 * Keeps one final, typed reference to a tab fragment, so each tab controller only has to say which
 * of the fragment's popups shows a failed list request.
 */
package controllers;

import androidx.fragment.app.Fragment;

import com.lanribex.topup.extras.ErrorPopupListener;

/**
 * What the add-money and withdraw tabs' controllers share: they hold their tab (whose rows
 * NavigationClickListener opens through it) and show a failed list request in the tab's message
 * popup.
 */
public abstract class TabErrorController<F extends Fragment> extends ErrorPopupListener {
    public final F fragment;

    protected TabErrorController(F fragment) {
        this.fragment = fragment;
    }
}
