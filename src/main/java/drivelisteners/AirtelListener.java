/*
 * Points the shared package handling at the Airtel fragment's fields through lambdas that read
 * each field only when a reply or tap needs it.
 */
package drivelisteners;

import com.lanribex.topup.activities.drive.fragments.Airtel;

/**
 * Package list reply and package taps of the Airtel tab.
 */
public final class AirtelListener extends PackageListener {
    public final Airtel fragment;

    public AirtelListener(Airtel fragment) {
        super(() -> fragment.items, () -> fragment.adapter, () -> fragment.drivePurchase, () -> fragment.responseMsg);
        this.fragment = fragment;
    }
}
