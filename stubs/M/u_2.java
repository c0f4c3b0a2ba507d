// Bridge: the show-keyboard Runnable of androidx.core.view.SoftwareKeyboardControllerCompat.Impl20, under the name the code uses.
package M;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class u_2 implements Runnable {

    private final View view;
    /** The merged-lambda kind; the code only builds kind 0 (show the soft keyboard). */
    private final int kind;

    public u_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /** InputMethodManager.showSoftInput(view, 0), posted once the view has window focus. */
    @Override
    public void run() {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
