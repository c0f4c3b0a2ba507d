/*
 * Connects the Grameen fragment's list, adapter, purchase popup and message popup to the shared
 * package handling through lambdas read when used.
 */
package drivelisteners;

import com.lanribex.topup.activities.drive.fragments.Grameen;

/**
 * Package list reply and package taps of the Grameen tab.
 */
public final class GrameenListener extends PackageListener {
    public final Grameen fragment;

    public GrameenListener(Grameen fragment) {
        super(() -> fragment.items, () -> fragment.adapter, () -> fragment.drivePurchase, () -> fragment.responseMsg);
        this.fragment = fragment;
    }
}
