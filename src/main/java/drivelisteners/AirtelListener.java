package drivelisteners;

import adapters.ItemAdapter;

import com.lanribex.topup.activities.drive.fragments.Airtel;
import com.lanribex.topup.extras.DrivePurchase;
import com.lanribex.topup.extras.ResponseMsg;

import java.util.ArrayList;

/**
 * Package list reply and package taps of the Airtel tab.
 */
public final class AirtelListener extends PackageListener {
    public final Airtel fragment;

    public AirtelListener(Airtel fragment) {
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
