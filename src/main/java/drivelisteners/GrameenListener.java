package drivelisteners;

import adapters.ItemAdapter;

import com.lanribex.topup.activities.drive.fragments.Grameen;
import com.lanribex.topup.extras.DrivePurchase;
import com.lanribex.topup.extras.ResponseMsg;

import java.util.ArrayList;

/**
 * Package list reply and package taps of the Grameen tab.
 */
public final class GrameenListener extends PackageListener {
    public final Grameen fragment;

    public GrameenListener(Grameen fragment) {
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
