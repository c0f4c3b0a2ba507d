/*
 * Connects the Banglalink fragment to the shared package handling; each lambda reads that
 * fragment's field at the moment of use, not at construction.
 */
package drivelisteners;

import com.lanribex.topup.activities.drive.fragments.Banglalink;

/**
 * Package list reply and package taps of the Banglalink tab.
 */
public final class BanglalinkListener extends PackageListener {
    public final Banglalink fragment;

    public BanglalinkListener(Banglalink fragment) {
        super(() -> fragment.items, () -> fragment.adapter, () -> fragment.drivePurchase, () -> fragment.responseMsg);
        this.fragment = fragment;
    }
}
