// Bridge: androidx.core.view.SoftwareKeyboardControllerCompat.Impl30, under the name the code uses (hands on to the real SoftwareKeyboardControllerCompat).
package M;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class Impl30 {

    /** The merged-class kind the code passes (26). */
    public final int kind;
    /** mView, written by the code after construction. */
    public View i;
    /** The real controller for the view. */
    public final SoftwareKeyboardControllerCompat controller;

    public Impl30(int kind, View view) {
        this.kind = kind;
        this.i = view;
        this.controller = new SoftwareKeyboardControllerCompat(view);
    }
}
