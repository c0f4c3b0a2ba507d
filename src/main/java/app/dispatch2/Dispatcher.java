/*
 * Dispatcher is one class that does many unrelated jobs: an integer kind picks the job, and a
 * single untyped delegate field holds the object that job works on. Each constructor sets a kind
 * and a delegate. Each interface method casts delegate to the type it needs, so callers must only
 * call the methods that match how the instance was built. The jobs are: Volley JSON handlers that
 * refill activity screens, a Glide model-loader factory and stream encoder, a byte reader over an
 * InputStream, a ContentInfo wrapper and builder, a future failure setter, and a helper that
 * targets the focused view.
 */
package app.dispatch2;

import B0.FileOpener;
import B0.ModelLoader;
import B0.ModelLoaderFactory;
import B0.MultiModelLoaderFactory;

import B1.y_2;

import E0.EndOfFileException;

import G4.RealConnectionPool;

import M.Compat;
import M.ContentInfoCompat;
import M.u_2;
import M.Impl30;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.activities.fund_transfer.FundCountryActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.activities.loans.InstallmentsActivity;
import com.lanribex.topup.activities.loans.LoanActivity;
import com.lanribex.topup.activities.loans.LoanRecordsActivity;
import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.lanribex.topup.activities.mbanking.MfsCountryActivity;
import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.savings.SavingsInstallmentActivity;
import com.lanribex.topup.models.Banks;
import com.lanribex.topup.models.Country;
import com.lanribex.topup.models.Installment;
import com.lanribex.topup.models.LoanRecords;
import com.lanribex.topup.models.mBanking;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.AbstractResolvableFuture;

/**
 * Kind values and their delegates as set here are: 3 FileOpener, 4 LruCache, 8 a nested kind-4
 * Dispatcher, 10 RealConnectionPool, 14 ThreadPoolExecutor, 15 LinkedHashSet, 24
 * ContentInfo.Builder, 25 ContentInfo, 26 View, 27 Impl30 or kind-26 Dispatcher. The response
 * kinds 9, 16, 17, 19, 20, 21, 22, 23 and 28 take an activity, and any other kind gets a HashSet.
 */
public class Dispatcher implements ModelLoaderFactory, Encoder<Object>, Response.Listener<JSONObject>, E0.Reader, M.BuilderCompat, Compat {
    /**
     * Fixed at construction. It chooses the branch in onResponse, build(MultiModelLoaderFactory)
     * and toString.
     */
    public final int kind;
    /**
     * Public and not final. Its runtime type must match the cast in whichever method is called, or
     * that method throws ClassCastException.
     */
    public Object delegate;

    /**
     * Declared volatile, so a write from one thread is seen by later reads on any other thread.
     */
    public static volatile Dispatcher instance;

    public Dispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Only kind is set here. delegate stays null until something assigns the public field.
     */
    public Dispatcher(int value, boolean skipCache) {
        this.kind = value;
    }

    /**
     * Picks a default delegate from the kind. Any kind without its own case falls to the HashSet
     * default.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind){
            case 3:
                this.delegate = new FileOpener(7);
                break;
            case 4:
                this.delegate = new LruCache(500L);
                break;
            case 8:
                // Kind 8 nests a kind-4 Dispatcher that holds the LruCache.
                // build(MultiModelLoaderFactory) on kind 8 takes its default branch and hands that
                // nested Dispatcher to HttpGlideUrlLoader.
                this.delegate = new Dispatcher(4);
                break;
            case 10:
                TimeUnit unit = TimeUnit.MINUTES;
                // The Kotlin null check throws on a null unit. Here the unit is a constant, so the
                // check always passes.
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                this.delegate = new RealConnectionPool(F4.TaskRunner.INSTANCE, unit);
                break;
            case 15:
                // Kind 15 keeps its elements in insertion order, unlike the HashSet that other
                // kinds get.
                this.delegate = new LinkedHashSet();
                break;
            default:
                this.delegate = new HashSet();
        }
    }

    /**
     * From API 30 an Impl30 is stored. Below that, a kind-26 instance wrapping the view is stored,
     * which is the shape show() expects.
     */
    public Dispatcher(View view) {
        this.kind = 27;
        // The choice happens once, at construction, from the running device's API level.
        if (Build.VERSION.SDK_INT >= 30) {
            Impl30 w = new Impl30(26, view);
            w.i = view;
            this.delegate = w;
        }else {
            this.delegate = new Dispatcher(26, view);
        }
    }

    /**
     * There are no core threads, the maximum is unbounded, and a SynchronousQueue holds no tasks.
     * Each submission therefore goes to an idle thread or starts a new one, and idle threads end
     * after 60 seconds.
     */
    public Dispatcher(ThreadFactory threadFactory) {
        this.kind = 14;
        this.delegate = new ThreadPoolExecutor(0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                threadFactory);
    }

    /**
     * Kind 25 wraps a platform ContentInfo. getClip, getFlags, getSource, getWrapped and toString
     * all read it.
     */
    public Dispatcher(ContentInfo info) {
        this.kind = 25;
        this.delegate = info;
    }

    /**
     * Kind 24 holds a ContentInfo.Builder, which is what build(), setExtras(), setLinkUri() and setFlags() cast delegate to.
     */
    public Dispatcher(ClipData clip, int source) {
        this.kind = 24;
        // The builder returned by y_2.newBuilder is held as delegate until build() turns it into a
        // kind-25 wrapper.
        this.delegate = y_2.newBuilder(clip, source);
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind){
            case 28: {
                SavingsActivity activity = (SavingsActivity) delegate;
                try {
                    Log.i("@@@", response.toString());
                    // A missing or non-boolean "success" throws JSONException. The catch below
                    // logs it, and the delayed task is then not posted.
                    boolean success = response.getBoolean("success");
                    if (success) {
                        if (response.has("data")) {
                            JSONObject data = response.getJSONObject("data");

                            // Go by the code for where each count lands: matured goes to
                            // savings_bank_name, pending to depositAmount, and cancelled to
                            // duration.
                            int cancelledSavings = data.getInt("cancelledSavings");
                            int pendingSavings = data.getInt("pendingSavings");
                            int maturedSavings = data.getInt("maturedSavings");
                            activity.savings_bank_name.setText(""+maturedSavings);
                            activity.depositAmount.setText(""+pendingSavings);
                            activity.duration.setText(""+cancelledSavings);

                            // The button is hidden only when all three counts are zero or below.
                            // For example, counts 0, 0 and 1 leave it visible.
                            if ((pendingSavings <=0 && cancelledSavings <=0 && maturedSavings <=0)) {
                                activity.open_new_savings.setVisibility(View.GONE);
                            } else {
                                activity.open_new_savings.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        Toast.makeText(activity, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                    // Posted 400 ms later whether success was true or false. It is skipped only
                    // when an exception was thrown earlier in this block.
                    new Handler().postDelayed(new tasks.DelayedTask(6, this), 400);
                } catch (Exception e) {
                    Log.e("@@@", "Error 1 " + e.getMessage());
                    e.printStackTrace();
                }

                break;
            }

            case 22:
                MBankingActivity mBankingActivity = (MBankingActivity) delegate;
            // When response is null, case 22 does nothing at all.
            if (response != null) {
                try {
                    Log.i("@@@", response.toString());
                    boolean success1 = response.getBoolean("success");
                    if (success1) {
                        JSONArray mbankingArray = response.getJSONArray("data");
                        // The list is cleared first so it holds only this response's entries. If
                        // an element fails to parse partway, the list keeps the items added so far
                        // and the adapter is not notified.
                        mBankingActivity.items.clear();
                        for (int i = 0; i < mbankingArray.length(); i++) {
                            JSONObject obj = mbankingArray.getJSONObject(i);
                            int id = obj.getInt("id");
                            String name = obj.getString("name");
                            String logo = obj.getString("logo");
                            mBanking bank = new mBanking();
                            bank.id = id;
                            bank.name = name;
                            bank.logo = logo;
                            mBankingActivity.items.add(bank);
                        }
                        // Notify that data has changed AFTER the loop completes
                        mBankingActivity.adapter.notifyDataSetChanged();
                    }
                }catch (JSONException e) {
                    // The dialog is shown, then filled with the exception message, then given its
                    // close listener, in that order.
                    mBankingActivity.responseMsg.show();
                    mBankingActivity.responseMsg.showMessage("Error", e.getMessage());
                    mBankingActivity.responseMsg.bindCloseListener();
                }
            }
                break;

            case 16:
                FundCountryActivity fundCountryActivity = (FundCountryActivity) delegate;
                if (response != null) {
                    try {
                    Log.i("@@@", response.toString());
                    boolean success1 = response.getBoolean("success");
                    if (success1) {
                        JSONArray dataArray = response.getJSONArray("data");
                        fundCountryActivity.items.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject obj = dataArray.getJSONObject(i);
                            int id = obj.getInt("id");
                            // The JSON key "flag" becomes the icon and "country" becomes the name.
                            String icon = obj.getString("flag");
                            String name = obj.getString("country");
                            String currency = obj.getString("currency");
                            String items = obj.getString("items");
                            // The constructor takes arguments in the order id, name, currency,
                            // icon, items, which differs from the order they are read above.
                            Country country = new Country(id, name, currency, icon, items);
                            fundCountryActivity.items.add(country);
                        }
                        fundCountryActivity.adapter.notifyDataSetChanged();
                    }
                }catch (JSONException e) {
                    fundCountryActivity.responseMsg.show();
                    fundCountryActivity.responseMsg.showMessage("Error", e.getMessage());
                    fundCountryActivity.responseMsg.bindCloseListener();
                }
            }
                break;
            case 17:
                FundTransferBankActivity bankActivity = (FundTransferBankActivity) delegate;
            if (response != null) {
                try {
                    Log.i("@@@", response.toString());
                    boolean success1 = response.getBoolean("success");
                    if (success1) {
                        JSONArray bankArray = response.getJSONArray("data");
                        bankActivity.items.clear();
                        for (int i = 0; i < bankArray.length(); i++) {
                            JSONObject obj = bankArray.getJSONObject(i);
                            int id = obj.getInt("id");
                            String name = obj.getString("name");
                            String logo = obj.getString("logo");
                            Banks bank = new Banks();
                            bank.id = id;
                            bank.name = name;
                            bank.logo = logo;
                            bankActivity.items.add(bank);
                        }
                        // Notify that data has changed AFTER the loop completes
                        bankActivity.adapter.notifyDataSetChanged();
                    }
                }catch (JSONException e){
                    bankActivity.responseMsg.show();
                    bankActivity.responseMsg.showMessage("Error", e.getMessage());
                    bankActivity.responseMsg.bindCloseListener();
                }
            }
                break;
            case 23:
                // Case 23 parses the same country fields as case 16 but fills MfsCountryActivity's
                // list.
                MfsCountryActivity mfsCountryActivity = (MfsCountryActivity) delegate;
            Log.i("@@@", response.toString());
                try {
            boolean success1 = response.getBoolean("success");
            if (success1) {
                JSONArray dataArray = response.getJSONArray("data");
                mfsCountryActivity.items.clear();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject obj = dataArray.getJSONObject(i);
                    int id = obj.getInt("id");
                    String icon = obj.getString("flag");
                    String name = obj.getString("country");
                    String currency = obj.getString("currency");
                    String items = obj.getString("items");
                    Country country = new Country(id, name, currency, icon, items);
                    mfsCountryActivity.items.add(country);
                }
                mfsCountryActivity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
                    mfsCountryActivity.responseMsg.show();
                    mfsCountryActivity.responseMsg.showMessage("Error", e.getMessage());
                    mfsCountryActivity.responseMsg.bindCloseListener();
        }
                break;
            case 20:
                // Case 20 needs "data" to be an object, not an array. The interest is stored on
                // the activity as a string and also shown with a suffix, so "5" displays as "5 %".
                LoanActivity loanActivity = (LoanActivity) delegate;
                try {
                    boolean success1 = response.getBoolean("success");
                    Log.i("@@@", response.toString());
                    if (success1) {
                        // Extract the "data" object
                        JSONObject dataObject = response.getJSONObject("data");
                        // Extract "interest" from the "data" object
                        loanActivity.interest = dataObject.getString("interest");
                        loanActivity.interestView.setText(loanActivity.interest + " %");
                    }
                } catch (JSONException e) {
                    loanActivity.responseMsg.show();
                    loanActivity.responseMsg.showMessage("Error", e.getMessage());
                    loanActivity.responseMsg.bindCloseListener();
                }
                break;
            case 9:
                // By the code, holder_name goes into cardNumberView, card_expiration into
                // cardAmountView, and the masked number into cardTitleView.
                CardActivity cardActivity = (CardActivity) delegate;
            if (response != null) {
                try {
                boolean success = response.getBoolean("success");
                if(success) {
                    JSONObject dataObject = response.getJSONObject("data");
                    cardActivity.cardNumberView.setText(dataObject.getString("holder_name"));
                    cardActivity.cardAmountView.setText(dataObject.getString("card_expiration"));
                    String cardNumber = dataObject.getString("card_number");
                    StringBuilder maskedCardNumber = new StringBuilder();

                    // Mask the card number (show last 4 digits, mask the rest with '*')
                    for (int i = 0; i < cardNumber.length(); i++) {
                        // Every character except the last four is replaced with '*'. For example,
                        // "1234567812345678" becomes "************5678", and a number of four or
                        // fewer characters is shown unchanged.
                        if (i < cardNumber.length() - 4) {
                            maskedCardNumber.append("*");
                        } else {
                            maskedCardNumber.append(cardNumber.charAt(i));
                        }
                    }

                    // Format the masked card number into groups of 4
                    StringBuilder formattedCardNumber = new StringBuilder();
                    for (int i = 0; i < maskedCardNumber.length(); i++) {
                        formattedCardNumber.append(maskedCardNumber.charAt(i));
                        // Add a space after every 4th digit, except for the last group
                        if ((i + 1) % 4 == 0 && i + 1 != maskedCardNumber.length()) {
                            formattedCardNumber.append(" ");
                        }
                    }

// Set the formatted card number to the TextView
                    cardActivity.cardTitleView.setText(formattedCardNumber.toString());

                    // Both listeners receive this Dispatcher and the full data object.
                    // ActionClickListener also receives the unmasked card_number, not the
                    // displayed text.
                    cardActivity.cardImageView.setOnClickListener(new app.click.NavigationClickListener(0, this, dataObject));
                    cardActivity.cardView.setOnClickListener(new app.click.ActionClickListener(this, dataObject, cardNumber, 0));
                }
            } catch (JSONException e) {
                cardActivity.responseMsg.show();
                cardActivity.responseMsg.showMessage("Error", e.getMessage());
                cardActivity.responseMsg.bindCloseListener();
            }
        }
                break;

            case 21:
                LoanRecordsActivity loanRecordsActivity = (LoanRecordsActivity) delegate;

            // The outer try catches a failing "success" read. The inner try catches errors from
            // parsing the list and posting the task. Both log the same message.
            try {
                Log.i("@@@", response.toString());
                boolean success1 = response.getBoolean("success");
                try{
                    if (success1) {
                        // If success is true but there is no "data" key, the list and adapter are
                        // left untouched and the delayed task is still posted.
                        if (response.has("data")) {
                            loanRecordsActivity.items.clear();
                            JSONArray recordArray = response.getJSONArray("data");
                            for (int i = 0; i < recordArray.length(); i++) {
                                JSONObject obj = recordArray.getJSONObject(i);
                                LoanRecords record = new LoanRecords();
                                // amount must parse as an int and per_installment as a double. The
                                // other fields are read as strings.
                                record.amount = obj.getInt("amount");
                                record.installments = obj.getString("installments");
                                record.perInstallment = obj.getDouble("per_installment");
                                record.status = obj.getString("status");
                                record.totalAmount = obj.getString("total_amount");
                                record.paidInstallment = obj.getString("paid_installment");
                                loanRecordsActivity.items.add(record);
                            }
                            loanRecordsActivity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Handle failure response
                        Toast.makeText(loanRecordsActivity, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                    // Posted 400 ms after every outcome of the inner block that does not throw.
                    new Handler().postDelayed(new tasks.DelayedTask(5, this), 400);
                } catch (Exception e) {
                    Log.e("@@@", "Error 1 " + e.getMessage());
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("@@@", "Error 1 " + e.getMessage());
                e.printStackTrace();
            }
                break;

            case 19: {
                InstallmentsActivity activity = (InstallmentsActivity) delegate;

            try {
                // Cases 19 and the default read the flag from "status", not "success".
                boolean success1 = response.getBoolean("status");
                try{
                    if (success1) {
                        if (response.has("data")) {
                            activity.items.clear();
                            JSONArray installmentArray = response.getJSONArray("data");
                            for (int i = 0; i < installmentArray.length(); i++) {
                                JSONObject obj = installmentArray.getJSONObject(i);
                                Installment installment = new Installment();
                                // The id value is discarded, but getInt still throws if "id" is
                                // missing or not numeric. That ends the loop with a partly filled
                                // list.
                                obj.getInt("id");
                                installment.installmentId = obj.getString("installment_id");
                                installment.dueDate = obj.getString("due_date");
                                installment.nextPay = obj.getInt("next_pay");
                                installment.status = obj.getString("status");
                                activity.items.add(installment);
                            }
                            activity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Handle failure response
                        Toast.makeText(activity, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                    // Posted 400 ms later with code 4, in the same pattern as cases 21 and 28.
                    new Handler().postDelayed(new tasks.DelayedTask(4, this), 400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
                break;
            }
            // Every kind not listed above lands here, including instances built by the
            // non-response constructors. If delegate is not a SavingsInstallmentActivity, the cast
            // throws ClassCastException, which the outer catch prints.
            default:

            try {
                boolean success1 = response.getBoolean("status");
                SavingsInstallmentActivity savingsInstallmentActivity = (SavingsInstallmentActivity) delegate;
                try{
                        if (success1) {
                            if (response.has("data")) {
                                // Fills the activity's installments list, not an items list. The
                                // fields parsed are the same as in case 19.
                                savingsInstallmentActivity.installments.clear();
                                JSONArray installmentArray = response.getJSONArray("data");
                                for (int i = 0; i < installmentArray.length(); i++) {
                                    JSONObject obj = installmentArray.getJSONObject(i);
                                    Installment installment = new Installment();
                                    obj.getInt("id");
                                    installment.installmentId = obj.getString("installment_id");
                                    installment.dueDate = obj.getString("due_date");
                                    installment.nextPay = obj.getInt("next_pay");
                                    installment.status = obj.getString("status");
                                    savingsInstallmentActivity.installments.add(installment);
                                }
                                savingsInstallmentActivity.adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Handle failure response
                            Toast.makeText(savingsInstallmentActivity, "Data not found", Toast.LENGTH_SHORT).show();
                        }
                        // Posted 400 ms later with code 7.
                        new Handler().postDelayed(new tasks.DelayedTask(7, this), 400);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public ClipData getClip() {
        // Valid only for kind 25, where delegate is a ContentInfo.
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public int getUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte. For
        // example, bytes 0x12 then 0x34 give 0x1234 (4660). End of stream before either byte
        // throws EndOfFileException.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public ContentInfoCompat build() {
        // Builds the ContentInfo and wraps it in a new kind-25 Dispatcher, so the returned
        // object's getters read the built value.
        return new ContentInfoCompat(new Dispatcher(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public long skip(long count) throws IOException {
        // A negative count returns 0 without touching the stream.
        if (count < 0L) {
            return 0L;
        }
        long remaining = count;
        // For example, with count 10, if skip returns 6 and then 0, one byte is read and remaining
        // becomes 3. The loop then continues until remaining reaches 0 or the stream ends.
        while (remaining > 0L) {
            InputStream stream = (InputStream) delegate;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // skip() made no progress: fall back to reading a single byte
            if (stream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        // Returns the bytes actually passed over. This is less than count only when the stream
        // ended first.
        return count - remaining;
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) delegate;
    }

    /**
     * Only kind 3 builds from its FileOpener. Every other kind expects delegate to be another Dispatcher.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 3 wraps its FileOpener in a FileLoader created with mode 1. Kind 8 reaches the
        // default branch with its nested Dispatcher.
        switch (kind) {
            case 3:
                return new B0.FileLoader(1, (FileOpener) delegate);
            default:
                return new C0.HttpGlideUrlLoader((Dispatcher) delegate);
        }
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // data must be an InputStream and delegate an ArrayPool. Anything else throws
        // ClassCastException before any file is opened.
        InputStream stream = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) delegate;
        // Copy the stream into the file through a pooled buffer
        byte[] buffer = arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failure while flushing on close leaves success false.
            // The second close in finally is harmless on a stream that is already closed.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when debug logging is enabled for the StreamEncoder tag.
            // The method then returns false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path and must not be used after this line.
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void setExtras(Bundle extras) {
        // Valid only for kind 24, where delegate is a ContentInfo.Builder.
        y_2.setExtras((ContentInfo.Builder) delegate, extras);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        y_2.setLinkUri((ContentInfo.Builder) delegate, linkUri);
    }

    @Override
    public int getSource() {
        // Reads the source from the ContentInfo wrapped by a kind-25 instance.
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public int read(byte[] buffer, int length) throws IOException {
        int total = 0;
        int read = 0;
        // Loops until length bytes are filled or the stream ends. For example, with length 8 and
        // reads of 5 then -1, it returns 5.
        for (; total < length; total += read) {
            read = ((InputStream) delegate).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        // EndOfFileException is thrown only when the stream was already at its end. A partial read returns its
        // count without error.
        if (total == 0 && read == -1) {
            throw new EndOfFileException();
        }
        return total;
    }

    @Override
    public short getUInt8() throws IOException {
        // A byte is returned as a value from 0 to 255, stored in a short so it is never negative.
        int read = ((InputStream) delegate).read();
        if (read == -1) {
            throw new EndOfFileException();
        }
        return (short) read;
    }

    @Override
    public void setFlags(int flags) {
        y_2.setFlags((ContentInfo.Builder) delegate, flags);
    }

    public void setException(Exception e) {
        // Used where delegate is a concurrent.ResolvableFuture. The exception is wrapped in a
        // Failure that becomes the future's value.
        concurrent.ResolvableFuture future = (concurrent.ResolvableFuture) delegate;
        q.Failure failure = new q.Failure(e);
        // AbstractResolvableFuture.complete runs only when AbstractResolvableFuture.ATOMIC_HELPER.casValue returns true, so this call does nothing otherwise.
        if (AbstractResolvableFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
            AbstractResolvableFuture.complete(future);
        }
    }

    public void show() {
        // delegate must be a View, as in kind 26. A null view returns without doing anything.
        View view = (View) delegate;
        if (view == null) {
            return;
        }
        View target;
        // A normal view uses whatever currently has focus in its window. A view that is in edit
        // mode or is a text editor takes focus itself and becomes the target.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            target = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            target = view;
        }
        if (target == null) {
            // When nothing has focus, the window's content root is used as the target.
            target = view.getRootView().findViewById(android.R.id.content);
        }
        if (target != null && target.hasWindowFocus()) {
            // The u_2 runnable is queued on the target's message queue rather than run
            // immediately, and only while the target's window has focus.
            target.post(new u_2(target, 0));
        }
    }

    @Override
    public String toString() {
        // Kind 25 prints the wrapped ContentInfo inside braces. Every other kind uses Object's
        // default string.
        switch (kind) {
            case 25:
                return "ContentInfoCompat{" + (ContentInfo) delegate + "}";
            default:
                return super.toString();
        }
    }
}
