/*
 * A plain carrier of one screen reference; the field is final, so a holder always points at the
 * activity it was built with.
 */
package M3;

import com.lanribex.topup.activities.savings.SavingsTypeActivity;

/**
 * Click target of the savings bank rows; NavigationClickListener reads the hosting activity from
 * it.
 */
public final class SavingsTypeHolder {
    public final SavingsTypeActivity activity;

    public SavingsTypeHolder(SavingsTypeActivity activity) {
        this.activity = activity;
    }
}
