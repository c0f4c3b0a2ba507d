/*
 * Dialog for buying a drive package. onCreate builds three endpoint URLs from native strings,
 * loads the wallet balance and profile, and requests exchange rates. selectItem records the chosen
 * package and its BDT price, and convertAmount turns that price into the user's currency using
 * exchangeRates, writing both convertedAmount and amountInput. The purchase button's listener
 * later posts the package id, number and convertedAmount to purchaseUrl. All three request classes
 * send the same bearer token and package-name header read from preferences, so preferences must
 * exist before any request is sent.
 */
package com.lanribex.topup.extras;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;
import com.lanribex.topup.activities.DashboardActivity;
import com.lanribex.topup.adapters.CurrencyAdapter;
import com.lanribex.topup.models.DriveModel;
import com.lanribex.topup.utils.Base;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DrivePurchase extends Dialog {
    public TextView amountText, titleText, balanceText, nameText;
    public EditText numberInput, amountInput;
    public CircleImageView profileImage;
    public Button purchaseButton;
    public CurrencyAdapter currencyAdapter;

    public SharedPreferenceManager preferences;
    public Loading loadingDialog;
    /**
     * fromCurrency is set to "BDT" in onCreate, and toCurrency comes from the dashboard selection
     * or MainActivity.currency.
     */
    public String fromCurrency, toCurrency;
    /**
     * packageId and amount are set by selectItem, and amount is the BDT price after discount.
     * convertedAmount is that price in toCurrency, or 0 when no rate is found or conversion fails.
     */
    public int packageId;
    public double amount, convertedAmount;

    public  ArrayList currencyList;
    /**
     * convertAmount casts each value to a Map from a target currency code to a Double rate, and
     * looks a pair up in either direction. This class reads the map but never fills it.
     */
    public final HashMap exchangeRates = new HashMap<>();
    public final HashMap currencyItems = new HashMap<>();
    /**
     * Each native method returns a colon-separated string that onCreate uses only when it splits
     * into exactly three parts.
     */
    private native  String drivePurchase();
    private native  String data();
    private native  String currency();
    public String balanceUrl, purchaseUrl, currencyUrl;

    static {
        // Loads the library behind the three native methods when the class is initialized, before
        // onCreate can call them.
        System.loadLibrary("native-lib");
    }

    public DrivePurchase(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drive_purchase_popup);
        String[] balanceParts = data().split(":");
        if (balanceParts.length == 3) {
            // The first two parts go through Base.decode and the third is appended unchanged. Any
            // other part count leaves balanceUrl null.
            balanceUrl = Base.decode(balanceParts[0], balanceParts[1]) + balanceParts[2];
        }
        String[] purchaseParts = drivePurchase().split(":");
        if (purchaseParts.length == 3) {
            purchaseUrl = Base.decode(purchaseParts[0], purchaseParts[1]) + purchaseParts[2];
        }
        String[] currencyParts = currency().split(":");
        if (currencyParts.length == 3) {
            currencyUrl = Base.decode(currencyParts[0], currencyParts[1]) + currencyParts[2];
        }
        // getHeaders in every request reads the auth token from preferences, so this must be
        // created before the requests below are queued.
        preferences = new SharedPreferenceManager(getContext());
        // Mode 1 of the click listener only dismisses the dialog.
        findViewById(R.id.closeButton).setOnClickListener(new DrivePurchaseClickListener(this, 1));
        amountText = findViewById(R.id.drive_amount_txt);
        titleText = findViewById(R.id.drive_title_txt);
        balanceText = findViewById(R.id.wallet_balance_txt);
        nameText = findViewById(R.id.user_welcome_text);
        profileImage = findViewById(R.id.profilePic);
        // The purchase click listener shows this loading dialog after it dismisses the purchase
        // dialog.
        loadingDialog = new Loading(getContext());
        numberInput = findViewById(R.id.drive_number_input_box);
        amountInput = findViewById(R.id.poka_amount_input_box);
        purchaseButton = findViewById(R.id.drive_purchase_btn);

        // A successful balance response fills the balance, greeting and profile picture views, and
        // errors go to DrivePurchaseListener with mode 1.
        JsonObjectRequest balanceRequest = new BalanceRequest(this, balanceUrl,
                new BalanceListener(this, balanceText, nameText, profileImage),
                new DrivePurchaseListener(this, 1));
        // Volley will not cache this response, so each time the dialog is created it fetches the
        // balance again.
        balanceRequest.setShouldCache(false);
        // A new Volley queue is created here, and the currency request below gets a second one of
        // its own.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.add(balanceRequest);
        purchaseButton.setOnClickListener(new DrivePurchaseClickListener(this, 0));

        // The dashboard's selection takes priority, and MainActivity.currency is used only when it
        // is null.
        String recentCurrency = DashboardActivity.selectedCurrency;
        if (recentCurrency == null) {
            toCurrency = MainActivity.currency;
        }
        else {
            toCurrency = recentCurrency;
        }
        // Package prices are shown in BDT, so BDT is the source side of every conversion.
        fromCurrency = "BDT";
        currencyList = new ArrayList();
        currencyAdapter = new CurrencyAdapter(getContext(), 0, currencyList);
        // With toCurrency "USD" the hint reads "How much USD will you pay?".
        amountInput.setHint("How much " + toCurrency + " will you pay?");

        RequestQueue currencyQueue = Volley.newRequestQueue(getContext());
        JsonObjectRequest currencyRequest = new CurrencyRequest(this, currencyUrl,
              new DrivePurchaseListener(this, 0),
              new ActivityInsetsListener(6));
        // Sets a 10-second timeout in place of Volley's default, keeping the default retry count
        // and backoff multiplier.
        currencyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        currencyQueue.add(currencyRequest);


        // A transparent window background leaves only the layout's own drawn background visible.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(
              new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent))
        );
        // The dialog is 90% of the screen width, so a 1080 px wide screen gives 972 px, and the
        // height wraps the content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels* 0.9);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside taps cannot close the dialog, so only the close button or the purchase
        // path dismisses it.
        setCancelable(false);
    }

    /**
     * Each element of list must be a DriveModel, or the cast throws. position must be within the
     * list's range, or get throws.
     */
    public final void selectItem(ArrayList list, int position) {

        DriveModel drivePackage = (DriveModel) list.get(position);
        packageId = drivePackage.id;
        int discount = drivePackage.discount;
        // The discount is a flat amount subtracted from the price, so price 500 with discount 20
        // gives 480.0 and the text "480.0 BDT".
        if (discount != 0) {
            amount = drivePackage.price - discount;
            amountText.setText(amount + " BDT");

        }
        else {
            amount = drivePackage.price;
            amountText.setText(amount + " BDT");
        }
        // Conversion runs again on every selection so that amountInput and convertedAmount follow
        // the new price.
        convertAmount();
        titleText.setText(drivePackage.title + " " + drivePackage.subtitle);
    }

    /**
     * The rates have arrived, so the chosen package's price is converted with them.
     */
    public final void onRatesLoaded() {
        convertAmount();
    }

    public final void convertAmount() {
        try {
            Log.i("@@@", "From: " + fromCurrency + ", To: " + toCurrency + ", Amount: " + amount);
            double rate;

            // When both currencies match, no lookup is done, so 480 BDT shows as "480.00 BDT".
            // "%.2f" follows the default locale, so the decimal separator may be a comma.
            if (fromCurrency.equalsIgnoreCase(toCurrency)) {
                convertedAmount = amount;
                Log.i("@@@", "Same currency conversion, converted amount set to: " + convertedAmount);
                amountInput.setText(String.format("%.2f %s", convertedAmount, toCurrency));
                return;
            }

            Double conversionRate = null;

            // The direct rate is tried first, for example exchangeRates.get("BDT").get("USD").
            if (exchangeRates.containsKey(fromCurrency) && ((Map) exchangeRates.get(fromCurrency)).containsKey(toCurrency)) {
                conversionRate = (Double) ((Map) exchangeRates.get(fromCurrency)).get(toCurrency);
            } else if (exchangeRates.containsKey(toCurrency) && ((Map) exchangeRates.get(toCurrency)).containsKey(fromCurrency)) {
                double reverseRate = (Double) ((Map) exchangeRates.get(toCurrency)).get(fromCurrency);
                // A reverse rate of zero leaves conversionRate null rather than dividing by zero.
                if (reverseRate != 0) {
                    conversionRate = 1 / reverseRate;
                }
            }

            if (conversionRate != null) {
                rate = conversionRate;
                convertedAmount = amount * rate;
                Log.i("@@@", "Conversion Rate: " + rate + ", Converted Amount: " + convertedAmount);
                amountInput.setText(String.format("%.2f %s", convertedAmount, toCurrency));
            } else {
                // Resetting to 0 keeps a figure from an earlier selection from being sent with the
                // purchase.
                convertedAmount = 0;
                Log.e("@@@", "Conversion rate not found between " + fromCurrency + " and " + toCurrency);
                amountInput.setText("Conversion rate not found");
            }
        } catch (Exception e) {
            // Any exception, such as a ClassCastException when a stored rate is not a Double, also
            // zeroes convertedAmount and shows "Error" in the input.
            convertedAmount = 0;
            Log.e("@@@", "Exception during conversion: " + e.getMessage());
            amountInput.setText("Error");
        }
    }

    /**
     * Method 1 is POST in Volley's Request.Method numbering, and the JSON body carries the
     * purchase fields.
     */
    static class PurchaseRequest extends JsonObjectRequest {
        public final DrivePurchase purchase;

        public PurchaseRequest(DrivePurchase purchase, String url, JSONObject body, DrivePurchaseListener listener, DrivePurchaseListener errorListener) {
            super(1, url, body, listener, errorListener);
            this.purchase = purchase;
        }

        @Override
        public final HashMap getHeaders() {
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer " + purchase.preferences.getAuthToken());
            headers.put("code-key", purchase.getContext().getPackageName());
            return headers;
        }
    }

    /**
     * Fills the balance, greeting and profile picture views from a balance response.
     */
    static class BalanceListener implements Response.Listener<JSONObject> {
        public final DrivePurchase purchase;
        public final TextView  balanceText;
        public final TextView nameText;
        public final CircleImageView profileImage;


        public BalanceListener(  DrivePurchase purchase, TextView  balanceText, TextView nameText, CircleImageView profileImage) {
            this.purchase = purchase;
            this.balanceText = balanceText;
            this.nameText = nameText;
            this.profileImage = profileImage;
        }

        @Override
        public final void onResponse(JSONObject response) {
            try {
                // The views change only when "success" is true, and a false response leaves them
                // as they were.
                if (response.getBoolean("success")) {
                    JSONObject data = response.getJSONObject("data");
                    balanceText.setText(data.getString("balance"));
                    nameText.setText("\uD83D\uDC4B Hello, " + data.getString("name"));
                    // Glide loads the profile URL into the circular image and shows the
                    // profile_pic drawable until the image arrives.
                    RequestBuilder<Drawable> builder = Glide.with(purchase.getContext()).load(data.getString("profile"));
                    builder.placeholder(R.drawable.profile_pic).into(profileImage);
                }
            } catch (JSONException e) {
                // A missing or mistyped key in the response is rethrown unchecked from the Volley
                // callback.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Method 0 is GET, with no request body.
     */
    static class BalanceRequest extends JsonObjectRequest {
        public final DrivePurchase purchase;

        public BalanceRequest(DrivePurchase purchase, String url, Response.Listener<JSONObject> listener, DrivePurchaseListener errorListener) {
            super(0, url, null, listener, errorListener);
            this.purchase = purchase;

        }

        @Override
        public final HashMap getHeaders() {
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer " + purchase.preferences.getAuthToken());
            headers.put("code-key", purchase.getContext().getPackageName());
            return headers;
        }
    }

    static class CurrencyRequest extends JsonObjectRequest {
        public final DrivePurchase purchase;

        public CurrencyRequest(DrivePurchase purchase, String url, DrivePurchaseListener listener, ActivityInsetsListener errorListener) {
            // A GET with no body, whose errors go to ActivityInsetsListener with mode 6.
            super(0, url, null, listener, errorListener);
            this.purchase = purchase;
        }

        @Override
        public final HashMap getHeaders() {
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer " + purchase.preferences.getAuthToken());
            headers.put("code-key", purchase.getContext().getPackageName());
            return headers;
        }
    }
}
