/*
 * Supplies the drive screen's view pager with one operator fragment per tab, building a fresh
 * fragment each time the pager asks for a position.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanribex.topup.activities.drive.DriveActivity;
import com.lanribex.topup.activities.drive.fragments.Airtel;
import com.lanribex.topup.activities.drive.fragments.Banglalink;
import com.lanribex.topup.activities.drive.fragments.Grameen;
import com.lanribex.topup.activities.drive.fragments.Robi;

/**
 * One tab of drive packages per operator. titles is index-aligned with the fragments.
 */
public class DrivePagerAdapter extends FragmentStateAdapter {

    /**
     * The array's length fixes the tab count, so adding an operator needs a title here and a
     * matching case in createFragment at the same index.
     */
    public final String[] titles = new String[]{"Airtel", "Banglalink", "Grameen", "Robi"};

    public DrivePagerAdapter(DriveActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        return titles.length;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Positions 1 to 3 pick their fragment; position 0 and any unexpected value fall to the
        // default, giving Airtel.
        switch (position) {
            case 1:
                return new Banglalink();
            case 2:
                return new Grameen();
            case 3:
                return new Robi();
            default:
                return new Airtel();
        }
    }
}
