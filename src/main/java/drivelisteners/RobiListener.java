package drivelisteners;

import adapters.ItemAdapter;

import com.lanribex.topup.activities.drive.fragments.Robi;
import com.lanribex.topup.extras.DrivePurchase;
import com.lanribex.topup.extras.ResponseMsg;

import java.util.ArrayList;

/**
 * Package list reply and package taps of the Robi tab.
 */
public final class RobiListener extends PackageListener {
    public final Robi fragment;

    public RobiListener(Robi fragment) {
        this.fragment = fragment;
    }

    @Override
    public ArrayList items() { return fragment.items; }

    @Override
    public ItemAdapter adapter() { return fragment.adapter; }

    @Override
    public DrivePurchase drivePurchase() { return fragment.drivePurchase; }

    @Override
    public ResponseMsg responseMsg() { return fragment.responseMsg; }
}
