/*
 * Forwards every spinner selection to its ResultHandler, and for kind 1 also toasts any pick other
 * than the entry at position 0.
 */
package spinners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import handlers.ResultHandler;

import com.lanribex.topup.activities.savings.SavingsTermsActivity;

/**
 * A savings terms spinner: hands the chosen entry's text to its ResultHandler. With kind 1 a real
 * choice (not the placeholder at position 0) is also echoed in a toast, as the duration spinner
 * does.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final SavingsTermsActivity activity;
    public final ResultHandler handler;
    public final int kind;

    public SpinnerItemListener(SavingsTermsActivity activity, ResultHandler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String value = parent.getItemAtPosition(position).toString();
        // Forwarded before the toast check, so the handler also receives the placeholder when
        // position 0 is picked.
        handler.onSelected(value);
        if (kind == 1 && position != 0) {
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
