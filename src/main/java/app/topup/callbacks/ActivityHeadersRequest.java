/*
 * Builds Volley JSON requests for many screens and adds the headers the server expects at the
 * moment Volley performs them. A caller passes the host screen, a requestKind number and the
 * listeners; the constructor with a body sends POST and the other sends GET. Volley later calls
 * getHeaders(), which branches on requestKind. Kinds 0 to 28 send an Authorization header of the
 * form "Bearer <token>" and a code-key header holding the app package name; kind 13 also sends
 * application_id, and any other kind sends code-key alone. The token is read inside getHeaders(),
 * so the request carries the token the host holds when Volley sends it, not when the request was
 * built.
 */
package app.topup.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanribex.topup.SplashActivity;
import com.lanribex.topup.activities.beneficiary.AddBeneficiaryActivity;
import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.activities.drive.fragments.Airtel;
import com.lanribex.topup.activities.drive.fragments.Banglalink;
import com.lanribex.topup.activities.drive.fragments.Grameen;
import com.lanribex.topup.activities.drive.fragments.Robi;
import com.lanribex.topup.activities.fund_transfer.FundCountryActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.activities.loans.InstallmentsActivity;
import com.lanribex.topup.activities.loans.LoanRecordsActivity;
import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.lanribex.topup.activities.mbanking.MfsCountryActivity;
import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.savings.SavingsInstallmentActivity;
import com.lanribex.topup.activities.savings.SavingsOverviewActivity;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.activities.savings.SavingsTermsActivity;
import com.lanribex.topup.activities.savings.SavingsTypeActivity;
import com.lanribex.topup.activities.statement.StatementActivity;
import com.lanribex.topup.activities.utility.UtilityCountryActivity;
import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;
import com.lanribex.topup.fragments.addMoney.BankAddMoneyFragment;
import com.lanribex.topup.fragments.addMoney.MfsAddMoneyFragment;
import com.lanribex.topup.fragments.savingsStatement.CancelledFragment;
import com.lanribex.topup.fragments.savingsStatement.MaturedFragment;
import com.lanribex.topup.fragments.savingsStatement.RunningFragment;
import com.lanribex.topup.fragments.wtihdraw.BankFragment;
import com.lanribex.topup.fragments.wtihdraw.MFSFragment;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Adds request headers on behalf of a screen. requestKind picks the type hostActivity is cast to
 * in getHeaders(), so the two must match or getHeaders() throws ClassCastException.
 */
public final class ActivityHeadersRequest extends JsonObjectRequest {
    /**
     * Expected range is 0 to 28. Any other value takes the fallback branch in getHeaders(), which
     * expects a SplashActivity host.
     */
    public final int requestKind;

    /**
     * Held as Object because the host can be an activity or a fragment; each branch of getHeaders()
     * casts it back to the type it needs.
     */
    public final Object hostActivity;

    /**
     * The constructor that takes a JSON body. It sends a POST; the body-less constructor below
     * sends a GET.
     */
    public ActivityHeadersRequest(Object hostActivity, String url, JSONObject body,
                                  Response.Listener<JSONObject> responseListener,
                                  Response.ErrorListener errorListener, int requestKind) {

        // JsonObjectRequest sends body.toString() as the request content with a JSON content type,
        // and hands the parsed reply or the VolleyError to the two listeners.
        super(Request.Method.POST, url, body, responseListener, errorListener);
        // Java requires super() to come first, so the fields are set after it. That order works
        // because Volley does not call getHeaders() until it performs the queued request.
        this.requestKind = requestKind;
        this.hostActivity = hostActivity;
    }


    /**
     * Overrides Volley's header hook, which returns an empty map by default. A new map is built on
     * every call, so each retry attempt reads the token again. The raw HashMap holds only String
     * keys and values.
     */
    @Override
    public final HashMap getHeaders() {
        // Every case ends in its own return. Removing one would fall through into the next case
        // and its different cast.
        switch (this.requestKind) {
            case 0: {
                // Each branch builds and returns its own map, so no map is shared between calls or
                // requests.
                HashMap headers = new HashMap();
                AddBeneficiaryActivity activity = (AddBeneficiaryActivity) this.hostActivity;
                // If getAuthToken() returned null, string concatenation would send the text
                // "Bearer null" rather than leave the header out.
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                // getPackageName() comes from the Android Context, so code-key is the package the
                // app is installed under, and it is the same in every branch.
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 1: {
                HashMap headers = new HashMap();
                CardActivity activity = (CardActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            // Kinds 2 to 5 are fragment hosts. They read the token from their preferenceManager but
            // take the package name from requireActivity() instead of calling getPackageName() on
            // the host itself.
            case 2: {
                HashMap headers = new HashMap();
                Airtel fragment = (Airtel) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.preferenceManager.getAuthToken());
                // requireActivity() throws IllegalStateException if the fragment is detached by
                // the time Volley asks for headers. That can happen after the request was queued,
                // so no headers are built.
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 3: {
                HashMap headers = new HashMap();
                Banglalink fragment = (Banglalink) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.preferenceManager.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 4: {
                HashMap headers = new HashMap();
                Grameen fragment = (Grameen) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.preferenceManager.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 5: {
                HashMap headers = new HashMap();
                Robi fragment = (Robi) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.preferenceManager.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            // Each host reads the token from its own SharedPreferenceManager field.
            case 6: {
                HashMap headers = new HashMap();
                FundCountryActivity activity = (FundCountryActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 7: {
                HashMap headers = new HashMap();
                FundTransferBankActivity activity = (FundTransferBankActivity) this.hostActivity;
                // Hosts keep the token in differently named fields: prefManager for kinds 7, 8, 9,
                // 18 and 19, sp for kinds 12 to 17, prefs for 22 to 28, and preferenceManager for
                // the rest. A new branch must use its own host's field.
                headers.put("Authorization", "Bearer " + activity.prefManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 8: {
                HashMap headers = new HashMap();
                InstallmentsActivity activity = (InstallmentsActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.prefManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 9: {
                HashMap headers = new HashMap();
                LoanRecordsActivity activity = (LoanRecordsActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.prefManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 10: {
                HashMap headers = new HashMap();
                MBankingActivity activity = (MBankingActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 11: {
                HashMap headers = new HashMap();
                MfsCountryActivity activity = (MfsCountryActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 12: {
                HashMap headers = new HashMap();
                SavingsActivity activity = (SavingsActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.sp.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 13: {
                HashMap headers = new HashMap();
                // Kind 13 is the one branch that sends three headers. The third comes from the
                // intent that started the activity, so it reflects that launch and not any later
                // state.
                SavingsInstallmentActivity activity = (SavingsInstallmentActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.sp.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                // getIntExtra() returns the default 0 when the launching intent has no
                // application_id extra, so the header is then "0". An extra of 42 is sent as "42",
                // because header values are strings.
                headers.put("application_id", String.valueOf(activity.getIntent().getIntExtra("application_id", 0)));
                return headers;
            }
            case 14: {
                HashMap headers = new HashMap();
                SavingsOverviewActivity activity = (SavingsOverviewActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.sp.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 15: {
                HashMap headers = new HashMap();
                SavingsStatementActivity activity = (SavingsStatementActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.sp.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 16: {
                HashMap headers = new HashMap();
                SavingsTermsActivity activity = (SavingsTermsActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.sp.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 17: {
                HashMap headers = new HashMap();
                SavingsTypeActivity activity = (SavingsTypeActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.sp.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 18: {
                HashMap headers = new HashMap();
                StatementActivity activity = (StatementActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.prefManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 19: {
                HashMap headers = new HashMap();
                UtilityCountryActivity activity = (UtilityCountryActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.prefManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 20: {
                HashMap headers = new HashMap();
                ProceedToBankWithdrawActivity activity = (ProceedToBankWithdrawActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            case 21: {
                HashMap headers = new HashMap();
                ProceedToMfsWithdrawActivity activity = (ProceedToMfsWithdrawActivity) this.hostActivity;
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            }
            // Kinds 22 to 28 read the token from a field named prefs and, like kinds 2 to 5, take
            // the package name through requireActivity().
            case 22: {
                HashMap headers = new HashMap();
                BankAddMoneyFragment fragment = (BankAddMoneyFragment) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.prefs.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 23: {
                HashMap headers = new HashMap();
                MfsAddMoneyFragment fragment = (MfsAddMoneyFragment) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.prefs.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 24: {
                HashMap headers = new HashMap();
                CancelledFragment fragment = (CancelledFragment) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.prefs.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 25: {
                HashMap headers = new HashMap();
                MaturedFragment fragment = (MaturedFragment) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.prefs.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 26: {
                HashMap headers = new HashMap();
                RunningFragment fragment = (RunningFragment) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.prefs.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 27: {
                HashMap headers = new HashMap();
                BankFragment fragment = (BankFragment) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.prefs.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
            case 28: {
                HashMap headers = new HashMap();
                MFSFragment fragment = (MFSFragment) this.hostActivity;
                headers.put("Authorization", "Bearer " + fragment.prefs.getAuthToken());
                headers.put("code-key", fragment.requireActivity().getPackageName());
                return headers;
            }
        }

        // This branch sends code-key with no Authorization header, so the server receives no token
        // for these kinds.
        HashMap headers = new HashMap();
        // A host that is not a SplashActivity throws ClassCastException here; for example, a
        // CardActivity passed with requestKind 29.
        String packageName = ((SplashActivity) this.hostActivity).getPackageName();
        headers.put("code-key", packageName);

        return headers;
    }

    /**
     * Constructor without a body; it sends a GET with a null body.
     * hostActivity is typed Object here, so the compiler does not check it against requestKind.
     */
    public ActivityHeadersRequest(Object hostActivity, String url,
                                  Response.Listener<JSONObject> responseListener,
                                  Response.ErrorListener errorListener, int requestKind) {

        // With a null body JsonObjectRequest sends no request content, which suits a GET.
        super(Request.Method.GET, url, null, responseListener, errorListener);
        this.requestKind = requestKind;
        this.hostActivity = hostActivity;
    }
}
