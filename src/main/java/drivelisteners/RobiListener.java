package drivelisteners;

import com.lanribex.topup.activities.drive.fragments.Robi;

/**
 * Package list reply and package taps of the Robi tab.
 */
public final class RobiListener extends PackageListener {
    public final Robi fragment;

    public RobiListener(Robi fragment) {
        super(() -> fragment.items, () -> fragment.adapter, () -> fragment.drivePurchase, () -> fragment.responseMsg);
        this.fragment = fragment;
    }
}
