/*
 * Tests adding money to the wallet through a mobile wallet or a bank deposit, against the server's
 * gateway lists and deposit routes. A session is planted before every test. openTab shows one tab
 * and waits for its two gateways, and tapFirstRow follows the tapped row's intent into the deposit
 * screen. Each deposit form is filled and sent, then the server's history is inspected. Other
 * tests replace server routes to cover an unknown wallet, a malformed bank list and a server
 * error.
 */
package com.lanribex.topup.activities.addmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.fragments.addMoney.BankAddMoneyFragment;
import com.lanribex.topup.models.CurrencyItem;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class AddMoneyActivityTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        // JUnit runs the superclass's @Before first, so the server already exists when this token
        // is issued.
        String token = server.issueToken(server.users.get("rahim"));
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor.putString("auth_token", token).commit();
    }

    /** The add-money screen on the given tab, once that tab's list has arrived. */
    private Fragment openTab(int tab) throws Exception {
        AddMoneyActivity activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        // Pages are attached after layout, so the test waits until the fragment manager holds the
        // fragment tagged "f" plus the tab index.
        activity.viewPager.setCurrentItem(tab, false);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        RecyclerView list = fragment.requireView().findViewById(2131362303);
        // The list is ready once the adapter reports two gateways and at least one row is laid
        // out, so the first row can be found and clicked.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals(tab == 0 ? "MFS Add Money" : "Bank Add Money", activity.tabLayout.getTabAt(tab).getText().toString());
        return fragment;
    }

    /** Taps the first row and opens the screen it starts, as the system would. */
    private <T extends Activity> T tapFirstRow(Fragment fragment, Class<T> screen) {
        RecyclerView list = fragment.requireView().findViewById(2131362303);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric records a started intent but does not launch it, so the next screen is built
        // from that intent here.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the primary clip's first item; a tap on a row or copyable field is
        // what sets it.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static int position(java.util.List currencies, String code) {
        for (int i = 0; i < currencies.size(); i++) {
            if (((CurrencyItem) currencies.get(i)).code.equals(code)) {
                return i;
            }
        }
        // Unlike the rates test's lookup, an absent code gives -1 instead of failing.
        return -1;
    }

    /** The deposit form of the wallet with this id, filled in and sent, once its answer shows. */
    private MfsAddMoneyActivity sendToWallet(int id) throws Exception {
        // The wallet is picked by the int extra id without going through the gateway list, so ids
        // the server does not know can be sent.
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), MfsAddMoneyActivity.class).putExtra("id", id);
        MfsAddMoneyActivity screen = Robolectric.buildActivity(MfsAddMoneyActivity.class, wallet).setup().get();
        waitUntil(() -> !screen.currencies.isEmpty());
        screen.senderInput.setText("01999888777");
        screen.amountInput.setText("10");
        screen.trxIdInput.setText("TX12345");
        screen.submitButton.performClick();
        // Returns once the answer dialog shows, with the form as the answer left it.
        waitUntil(() -> screen.responseMessage.isShowing());
        return screen;
    }

    private JSONObject lastHistoryEntry() throws Exception {
        org.json.JSONArray history = server.users.get("rahim").getJSONArray("history");
        // The last history entry is the deposit just sent.
        return history.getJSONObject(history.length() - 1);
    }

    @Test
    public void moneyIsAddedThroughAMobileWallet() throws Exception {
        MfsAddMoneyActivity screen = tapFirstRow(openTab(0), MfsAddMoneyActivity.class);
        // Tapping the row copied the wallet's number before the screen opened.
        assertEquals("01711223344", clipboard());
        assertEquals("bKash", screen.nameView.getText().toString());

        waitUntil(() -> !screen.currencies.isEmpty());
        screen.currencySpinner.setSelection(position(screen.currencies, "INR"));
        // The screen's source currency changes through its selection callback, so it is awaited
        // before the amount is typed.
        waitUntil(() -> screen.fromCurrency.equals("INR"));
        screen.senderInput.setText("01999888777");
        screen.amountInput.setText("70");
        screen.trxIdInput.setText("TX12345");
        // With 1 USD = 120 BDT = 84 INR, 70 INR converts to 70 × 120 / 84 = 100.00, shown while
        // typing, before any request.
        assertEquals("100.00", screen.convertedAmountInput.getText().toString());
        screen.submitButton.performClick();

        waitUntil(() -> screen.responseMessage.isShowing());
        assertEquals("Success", screen.responseMessage.titleText.getText().toString());
        // Success clears the transaction id, and the history entry is pending at the converted
        // 100, not the typed 70.
        assertEquals("", screen.trxIdInput.getText().toString());
        JSONObject entry = lastHistoryEntry();
        assertEquals("Pending", entry.getString("status"));
        assertEquals(100.0, entry.getDouble("amount"), 0.001);
        assertEquals("bKash from 01999888777, TrxID TX12345", entry.getString("details"));
    }

    @Test
    public void moneyIsAddedByBankDepositWithAReceipt() throws Exception {
        BankAddMoneyActivity screen = tapFirstRow(openTab(1), BankAddMoneyActivity.class);
        screen.tvAcNumber.performClick();
        assertEquals("1011100012345", clipboard());
        screen.tvIbn.performClick();
        assertEquals("BD12DBBL1011100012345", clipboard());

        screen.fileName.performClick();
        // The file field starts a pick intent for a result. Below, a few bytes are registered
        // under a content URI, and that URI is returned as the picker's result.
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri receipt = Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(screen.getContentResolver()).registerInputStream(receipt,
                new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(receipt));
        // The screenshot field is set only after the picked content has been read, so it is
        // awaited.
        waitUntil(() -> screen.screenshot != null);

        waitUntil(() -> !screen.currencies.isEmpty());
        screen.etName.setText("Rahim Uddin");
        screen.etNumber.setText("3300011122");
        screen.etAmount.setText("500");
        // The default currency here converts 500 to 500.00 unchanged.
        assertEquals("500.00", screen.etConvertedAmount.getText().toString());
        screen.btnSend.performClick();

        // The bank screen reports success through its errorDialog field, whose title tells success
        // from failure.
        waitUntil(() -> screen.errorDialog.isShowing());
        assertEquals("Success", screen.errorDialog.titleText.getText().toString());
        JSONObject entry = lastHistoryEntry();
        assertEquals("Pending", entry.getString("status"));
        assertEquals(500.0, entry.getDouble("amount"), 0.001);
        assertEquals("Dutch-Bangla Bank from Rahim Uddin (3300011122), receipt attached", entry.getString("details"));
    }

    @Test
    public void aDepositToAnUnknownAccountIsRefused() throws Exception {
        // Id 99 is not a wallet the server knows, so the deposit is refused; the transaction id
        // stays filled and no history is created.
        MfsAddMoneyActivity screen = sendToWallet(99);
        assertEquals("Unknown wallet", screen.responseMessage.messageText.getText().toString());
        assertEquals("TX12345", screen.trxIdInput.getText().toString());
        assertFalse(server.users.get("rahim").has("history"));
    }

    @Test
    public void aMistypedBankListShowsAnError() throws Exception {
        // org.json accepts the unquoted keys and single quotes here. The single entry carries only
        // an id, and the test passes once the bank fragment shows its response dialog.
        server.route("GET", "api/gateways/bank", true, call -> new JSONObject("{success: true, data: [{id: 'x'}]}"));
        AddMoneyActivity activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        // The tab is opened directly, not through openTab, which would wait for two rows that
        // never appear.
        activity.viewPager.setCurrentItem(1, false);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        BankAddMoneyFragment bank = (BankAddMoneyFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        waitUntil(() -> bank.responseDialog.isShowing());
    }

    @Test
    public void aServerErrorClosesTheLoadingDialog() throws Exception {
        server.route("POST", "api/deposit/mfs", true, call -> {
            // Status 500 makes the deposit answer an HTTP error whose body holds a message; the
            // screen must show it and still close its loading dialog.
            call.status = 500;
            return new JSONObject().put("message", "Deposits are paused");
        });
        MfsAddMoneyActivity screen = sendToWallet(1);
        assertEquals("Deposits are paused", screen.responseMessage.messageText.getText().toString());
        assertFalse(screen.loadingDialog.isShowing());
    }
}
