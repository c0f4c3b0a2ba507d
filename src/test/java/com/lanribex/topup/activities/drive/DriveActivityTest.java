/*
 * Tests the mobile-data package screen, whose first tab is the Airtel fragment. Packages come from
 * the test server into the fragment's list, and a tap on a row opens a DrivePurchase popup. That
 * popup loads the wallet balance and the price, then sends the purchase. Success and failure are
 * reported as toasts, and each test reads the server balance to confirm what was charged.
 */
package com.lanribex.topup.activities.drive;

import static org.junit.Assert.assertEquals;

import adapters.ItemAdapter;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.activities.drive.fragments.Airtel;
import com.lanribex.topup.extras.DrivePurchase;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.TopUpServer;

public class DriveActivityTest extends ServerTest {

    /** Signed in as rahim, the drive screen open on its first tab, whose packages have arrived. */
    private Airtel openAirtelTab() throws Exception {
        String token = server.issueToken(server.users.get("rahim"));
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor.putString("auth_token", token).commit();
        DriveActivity drive = Robolectric.buildActivity(DriveActivity.class).setup().get();
        // Fragments are attached asynchronously, so the wait keeps the fragment lookup from
        // reading an empty list.
        waitUntil(() -> !drive.getSupportFragmentManager().getFragments().isEmpty());
        Airtel airtel = (Airtel) drive.getSupportFragmentManager().getFragments().get(0);
        // The seeded operator has two packages, so two child rows means the list has loaded and
        // been laid out.
        waitUntil(() -> airtel.recyclerView.getChildCount() == 2);
        return airtel;
    }

    /** Taps the row, waits for the popup's wallet and rates, types the number and buys. */
    private DrivePurchase buy(Airtel airtel, int row, String number) throws Exception {
        airtel.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        DrivePurchase popup = airtel.drivePurchase;
        // The popup loads balance and price asynchronously, so purchasing before both show could
        // run without them.
        waitUntil(() -> popup.balanceText.getText().length() > 0 && popup.amountInput.getText().length() > 0);
        popup.numberInput.setText(number);
        popup.purchaseButton.performClick();
        return popup;
    }

    @Test
    public void anOperatorsPackagesAreListedUnderItsTab() throws Exception {
        Airtel airtel = openAirtelTab();
        DriveActivity drive = (DriveActivity) airtel.requireActivity();

        assertEquals("Airtel", drive.tabLayout.getTabAt(0).getText().toString());
        // Tab index 3 is Robi, so the screen has at least four operator tabs in this order.
        assertEquals("Robi", drive.tabLayout.getTabAt(3).getText().toString());
        ItemAdapter.ViewHolder row = (ItemAdapter.ViewHolder) airtel.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("1 GB", row.titleView.getText().toString());
        assertEquals("100.0 BDT", row.priceView.getText().toString());
    }

    @Test
    public void aPackageIsBoughtFromTheWallet() throws Exception {
        Airtel airtel = openAirtelTab();
        DrivePurchase popup = buy(airtel, 0, "01811000000");

        assertEquals("5000.00", popup.balanceText.getText().toString());
        assertEquals("100.00 BDT", popup.amountInput.getText().toString());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("1 GB package sent to 01811000000", ShadowToast.getTextOfLatestToast());
        // One 100 BDT package takes the 5000 balance down to 4900.
        assertEquals(4900.0, TopUpServer.balance(server.users.get("rahim")), 0.001);
    }

    @Test
    public void aRefusedOrFailedPurchaseIsShown() throws Exception {
        // The balance is set below the 100 BDT price before the screen opens, so the popup shows
        // 50 and the server refuses.
        server.users.get("rahim").put("balance", 50.0);
        Airtel airtel = openAirtelTab();
        buy(airtel, 0, "01811000000");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast, so the next wait is for the new answer and not the old one.
        ShadowToast.reset();
        // Dropping every issued token makes the second purchase fail authentication while the same
        // screen stays open.
        server.tokens.clear();
        buy(airtel, 0, "01811000000");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
        // Neither the refused nor the unauthenticated attempt charged anything, so 50 stays.
        assertEquals(50.0, TopUpServer.balance(server.users.get("rahim")), 0.001);
    }
}
