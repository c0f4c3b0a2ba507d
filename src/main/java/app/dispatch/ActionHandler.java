/*
 * Routes many unrelated callbacks through one class: an integer mode picks the behaviour and an
 * untyped target supplies the object it acts on, and each method casts target to the type that
 * behaviour expects. The behaviours set pager tab titles, run a two-drawing pattern-lock setup,
 * maintain dropped-event counts and old events in SQLite, react to task completion, read a
 * registration result bundle, show server error messages on many screens, POST a gzip JSON log
 * batch over HTTP, and commit keyboard-supplied content to an edit text. Mode and target are fixed
 * at construction and are the only state this class holds, so a mismatched pair fails with
 * ClassCastException only when the callback fires.
 */
package app.dispatch;

import M.ViewCompat;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanribex.topup.activities.addmoney.AddMoneyActivity;
import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.activities.devicelock.DeviceLockActivity;
import com.lanribex.topup.activities.devicelock.PatternSetupActivity;
import com.lanribex.topup.activities.drive.DriveActivity;
import com.lanribex.topup.activities.drive.fragments.Airtel;
import com.lanribex.topup.activities.drive.fragments.Banglalink;
import com.lanribex.topup.activities.drive.fragments.Grameen;
import com.lanribex.topup.activities.drive.fragments.Robi;
import com.lanribex.topup.activities.loans.InstallmentsActivity;
import com.lanribex.topup.activities.loans.LoanRecordsActivity;
import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.savings.SavingsInstallmentActivity;
import com.lanribex.topup.activities.savings.SavingsTypeActivity;
import com.lanribex.topup.activities.statement.StatementActivity;
import com.lanribex.topup.activities.withdraw.WithdrawActivity;
import com.lanribex.topup.auth.LoginActivity;
import com.lanribex.topup.extras.PatternView;
import com.lanribex.topup.fragments.savingsStatement.CancelledFragment;
import com.lanribex.topup.fragments.savingsStatement.MaturedFragment;
import com.lanribex.topup.fragments.savingsStatement.RunningFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import store.EventStore;

/**
 * One instance serves whichever of its eight interfaces the caller registers it under. Methods
 * that switch on mode send every mode they do not list to their default branch, so an unlisted
 * mode is cast to that branch's type.
 */
public final class ActionHandler implements z2.f_2, TabLayoutMediator.TabConfigurationStrategy, Response.ErrorListener, PatternView.OnPatternListener, app.providers.ComponentFactory, R1.TaskContinuation, tasks.OnCompleteListener, sync.GuardedAction {
    /**
     * Read only by onConfigureTab, execute, onComplete and onErrorResponse; the other methods
     * ignore it and depend only on the target's type.
     */
    public final int mode;
    /**
     * The object each callback works on, such as an activity, fragment, store, intent, future or
     * backend; its runtime type must match what the mode's branch casts it to.
     */
    public final Object target;

    public ActionHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        ((ResultHolder) this.target).result.set(obj);
        return obj;
    }

    @Override
    public final Object create(components.ComponentContainer container) {
        return this.target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.mode) {
            case 1:
                tab.setText(((AddMoneyActivity) this.target).adapter.tabTitles[position]);
                break;
            case 4:
                tab.setText(((DriveActivity) this.target).pagerAdapter.titles[position]);
                break;
            default:
                tab.setText(((WithdrawActivity) this.target).tabAdapter.titles[position]);
                break;
        }
    }

    @Override
    public final void onPatternDetected(ArrayList arrayList) {
        PatternSetupActivity patternSetupActivity = (PatternSetupActivity) this.target;
        // A drawing of fewer than 4 cells is rejected and the view is cleared, but pattern is not
        // reset, so a first drawing stored earlier still waits for its confirmation.
        if (arrayList.size() < 4) {
            Toast.makeText(patternSetupActivity, "Pattern too short. Use at least 4 dots.", Toast.LENGTH_SHORT).show();
            patternSetupActivity.patternView.reset();
            return;
        }
        // Each cell index is appended as decimal digits with no separator; cells 0, 1, 2, 5 give
        // "0125", and that string is both compared and stored.
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            sb.append(((Integer) it.next()).intValue());
        }
        String drawn = sb.toString();
        String firstDrawing = patternSetupActivity.pattern;
        if (firstDrawing == null) {
            // First drawing: remember it and ask for confirmation
            patternSetupActivity.pattern = drawn;
            Toast.makeText(patternSetupActivity, "Please draw the pattern again to confirm", Toast.LENGTH_SHORT).show();
            patternSetupActivity.patternView.reset();
            return;
        }
        // A mismatch clears the stored first drawing, so the next valid drawing becomes a new
        // first drawing and the user starts over.
        if (!drawn.equals(firstDrawing)) {
            Toast.makeText(patternSetupActivity, "Patterns do not match. Try again.", Toast.LENGTH_SHORT).show();
            patternSetupActivity.pattern = null;
            patternSetupActivity.patternView.reset();
            return;
        }
        // Both writes go through the same preferences editor field; auth_method is set to 1 and
        // the confirmed string is saved under "pattern".
        SharedPreferences.Editor editor = patternSetupActivity.preferenceManager.editor;
        editor.putInt("auth_method", 1);
        editor.apply();
        SharedPreferences.Editor editor2 = patternSetupActivity.preferenceManager.editor;
        editor2.putString("pattern", drawn);
        editor2.apply();
        Toast.makeText(patternSetupActivity, "Pattern set successfully", Toast.LENGTH_SHORT).show();
        // The lock screen opens and setup finishes, so the back button does not return to setup.
        Intent intent = new Intent(patternSetupActivity, (Class<?>) DeviceLockActivity.class);
        patternSetupActivity.startActivity(intent);
        patternSetupActivity.finish();
    }

    @Override
    public final Object execute() {
        Object obj = this.target;
        switch (this.mode) {
            // Mode 27 reads every row of log_event_dropped. The result is whatever the cursor
            // callback N3.c_2 builds from the store, map and builder, cast to o1.ClientMetrics.
            case 27: {
                EventStore store = (EventStore) obj;
                a3.ClientMetricsBuilder builder = new a3.ClientMetricsBuilder();
                // The builder starts with a null window, an empty source-metrics list, null global
                // metrics and an empty namespace before the cursor callback fills it.
                builder.window = null;
                builder.logSourceMetrics = new ArrayList<>();
                builder.globalMetrics = null;
                builder.appNamespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDb();
                database.beginTransaction();
                o1.ClientMetrics metrics;
                try {
                    metrics = (o1.ClientMetrics) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new N3.c_2(store, map, builder, 5));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            // Mode 28 purges expired events. cutoff is the current time minus eventCleanUpAge;
            // with time 1,000,000 and age 600,000 it is 400,000, so rows with timestamp_ms below
            // 400,000 are counted and deleted.
            case 28: {
                EventStore store = (EventStore) obj;
                long cutoff = store.wallClock.getTime() - store.config.eventCleanUpAge;
                SQLiteDatabase database = store.getDb();
                database.beginTransaction();
                int deleted;
                try {
                    // The same one-element args array feeds both the count query and the delete,
                    // so both statements use the same cutoff.
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        // Each transport's count is recorded as MESSAGE_TOO_OLD before the rows
                        // are deleted. The records and the delete share one transaction, so a
                        // failure rolls back both.
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordLogEventDropped(count, metrics.DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    // Returns the number of deleted rows, which is 0 when no event is older than
                    // the cutoff.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deleted;
            }
            // Any other mode treats target as an uploader and uses its client-health store.
            default: {
                EventStore store = (EventStore) ((upload.Uploader) obj).clientHealthMetricsStore;
                SQLiteDatabase database = store.getDb();
                database.beginTransaction();
                try {
                    // All dropped-event counts are cleared and the last metrics upload time is set
                    // to now in one transaction, so a failure leaves both unchanged; the branch
                    // returns null.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        }
    }

    @Override
    public final void onComplete(tasks.Task task) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 22:
                a3.MessagingAnalytics.logNotificationOpen((Intent) obj);
                break;
            case 23:
                ((a3.BindRequest) obj).taskCompletionSource.c(null);
                break;
            default:
                ((ScheduledFuture) obj).cancel(false);
                break;
        }
    }

    @Override
    public final Object then(R1.TaskImpl task) throws IOException {
        Object result;
        // The task's completion, cancel and failure fields are read under task.lock so they form one
        // consistent snapshot.
        synchronized (task.lock) {
            if (!task.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // An IOException failure is rethrown as is. Any other failure is wrapped in R1.RuntimeExecutionException, so
            // callers see either IOException, R1.RuntimeExecutionException, CancellationException or
            // IllegalStateException.
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            if (task.exception != null) {
                throw new R1.RuntimeExecutionException(task.exception);
            }
            result = task.result;
        }
        // The status checks above must pass first; only then is the result read as a Bundle, and a
        // null bundle becomes IOException SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) result;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id wins; when it is absent, the unregistered value is returned instead. The
        // error key is read only when both are missing.
        String string = bundle.getString("registration_id");
        if (string == null && (string = bundle.getString("unregistered")) == null) {
            String error = bundle.getString("error");
            // "RST" is mapped to INSTANCE_ID_RESET, any other non-null error is thrown as its own
            // message, and a bundle with none of the three keys is logged with a stack trace and
            // thrown as SERVICE_NOT_AVAILABLE.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return string;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kept when there is no response body, the body is not a JSON object, or it lacks a
        // "message" key.
        String message = "Something went wrong";
        Object obj = this.target;
        switch (this.mode) {
            case 2: {
                CardActivity cardActivity = (CardActivity) obj;
                // networkResponse is null when no HTTP response arrived, and the default text is
                // shown then.
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            // A body of {"message":"Insufficient balance"} shows that text. A body
                            // of {"error":"x"} keeps the default. A non-JSON body makes the
                            // constructor throw, the catch prints the trace, and the default
                            // stays.
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                cardActivity.responseMsg.show();
                cardActivity.responseMsg.showMessage("Error", message);
                cardActivity.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 5: {
                // Modes 5 to 8 handle the four drive fragments in the same way, each through its
                // own responseMsg dialog.
                Airtel airtel = (Airtel) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                airtel.responseMsg.show();
                airtel.responseMsg.showMessage("Error", message);
                airtel.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 6: {
                Banglalink banglalink = (Banglalink) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                banglalink.responseMsg.show();
                banglalink.responseMsg.showMessage("Error", message);
                banglalink.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 7: {
                Grameen grameen = (Grameen) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                grameen.responseMsg.show();
                grameen.responseMsg.showMessage("Error", message);
                grameen.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 8: {
                Robi robi = (Robi) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                robi.responseMsg.show();
                robi.responseMsg.showMessage("Error", message);
                robi.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 10: {
                InstallmentsActivity installmentsActivity = (InstallmentsActivity) obj;
                // The progress dialog is dismissed before parsing, so it is gone whatever the body
                // holds.
                installmentsActivity.progressDialog.dismiss();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                installmentsActivity.responseMsg.show();
                installmentsActivity.responseMsg.showMessage("Error", message);
                installmentsActivity.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 11: {
                LoanRecordsActivity loanRecordsActivity = (LoanRecordsActivity) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                loanRecordsActivity.responseMsg.show();
                loanRecordsActivity.responseMsg.showMessage("Error", message);
                loanRecordsActivity.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 12: {
                SavingsActivity savingsActivity = (SavingsActivity) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                savingsActivity.responseMsg.show();
                savingsActivity.responseMsg.showMessage("Error", message);
                savingsActivity.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 13: {
                SavingsInstallmentActivity savingsInstallmentActivity = (SavingsInstallmentActivity) obj;
                // As in mode 10, the loading dialog is dismissed before the body is read.
                savingsInstallmentActivity.loading.dismiss();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                savingsInstallmentActivity.responseMsg.show();
                savingsInstallmentActivity.responseMsg.showMessage("Error", message);
                savingsInstallmentActivity.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 14: {
                SavingsTypeActivity savingsTypeActivity = (SavingsTypeActivity) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                savingsTypeActivity.responseMsg.show();
                savingsTypeActivity.responseMsg.showMessage("Error", message);
                savingsTypeActivity.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 15: {
                StatementActivity statementActivity = (StatementActivity) obj;
                statementActivity.progressDialog.dismiss();
                // The error layout is shown and the content layout removed. Details become
                // INVISIBLE, not GONE, so they still keep their space in the layout.
                statementActivity.errorLayout.setVisibility(View.VISIBLE);
                statementActivity.contentLayout.setVisibility(View.GONE);
                statementActivity.detailsLayout.setVisibility(View.INVISIBLE);
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                statementActivity.responseMsg.show();
                statementActivity.responseMsg.showMessage("Error", message);
                statementActivity.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 18: {
                CancelledFragment cancelledFragment = (CancelledFragment) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                cancelledFragment.responseMsg.show();
                cancelledFragment.responseMsg.showMessage("Error", message);
                cancelledFragment.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 19: {
                MaturedFragment maturedFragment = (MaturedFragment) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                maturedFragment.responseMsg.show();
                maturedFragment.responseMsg.showMessage("Error", message);
                maturedFragment.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            case 20: {
                RunningFragment runningFragment = (RunningFragment) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                runningFragment.responseMsg.show();
                runningFragment.responseMsg.showMessage("Error", message);
                runningFragment.responseMsg.bindCloseListener();
                Log.e("@@@", message);
                break;
            }
            default: {
                // Unlike the other branches, this one logs nothing under the "@@@" tag.
                LoginActivity loginActivity = (LoginActivity) obj;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(new String(data, "UTF-8"));
                            if (json.has("message")) {
                                message = json.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The login button is re-enabled after the dialog is dismissed so the user can try
                // again.
                loginActivity.loadingDialog.dismiss();
                loginActivity.loginButton.setEnabled(true);
                loginActivity.responseMsg.show();
                loginActivity.responseMsg.showMessage("Error", message);
                loginActivity.responseMsg.bindCloseListener();
                break;
            }
        }
    }

    /**
     * Sends one batched log request and turns its outcome into an HttpResponse of status code,
     * optional redirect URL and wait time. Connection and encoding failures while writing return
     * 500 or 400 instead of throwing; failures after the body is written reach the caller as
     * IOException.
     */
    public final j1.HttpResponse doSend(B1.HttpRequest request) throws IOException {
        j1.CctTransportBackend backend = (j1.CctTransportBackend) this.target;
        String tag = L4.Logging.getTag("CctTransportBackend");
        URL url = (URL) request.url;
        // The URL is logged only when INFO is enabled for the tag.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is a fixed 30 seconds, and the read timeout comes from the backend's
        // readTimeout.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically; the status checks below return the redirect
        // target to the caller instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The key header is sent only when the request carries a non-null key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection's output stream closes and before the response is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            M3.e_2 encoderHolder = backend.dataEncoder;
            k1.BatchedLogRequest requestBody = (k1.BatchedLogRequest) request.requestBody;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            // The JSON writer takes its object encoders, value encoders, default encoder and
            // null-handling flag from the holder's builder config.
            O2.JsonDataEncoderBuilder config = (O2.JsonDataEncoderBuilder) encoderHolder.g;
            O2.JsonValueObjectEncoderContext jsonWriter = new O2.JsonValueObjectEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.ignoreNullValues);
            jsonWriter.add(requestBody);
            jsonWriter.close();
            jsonWriter.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            L4.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new j1.HttpResponse(500, null, 0L);
        } catch (M2.EncodingException | IOException e) {
            L4.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new j1.HttpResponse(400, null, 0L);
        }
        // Read outside the try, so an IOException here propagates to the caller instead of
        // becoming 400 or 500.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = responseCode;
        String statusTag = L4.Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        L4.Logging.d(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        L4.Logging.d(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Only 301, 302 and 307 count as redirects. Any other code except 200 returns with no URL
        // and zero wait, so 503 gives (503, null, 0) and 308 is handled like any non-200 code.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new j1.HttpResponse(responseCode, null, 0L);
            }
            // The body is gunzipped only when the Content-Encoding header equals "gzip" exactly;
            // otherwise the raw stream is parsed.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // On 200, the wait time comes from the response JSON's nextRequestWaitMillis.
                long nextRequestMillis = k1.LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                return new j1.HttpResponse(responseCode, null, nextRequestMillis);
            }
        }
        // When a redirect has no Location header, new URL(null) throws MalformedURLException,
        // which reaches the caller as IOException.
        String headerField = httpURLConnection.getHeaderField("Location");
        return new j1.HttpResponse(responseCode, new URL(headerField), 0L);
    }

    /**
     * Turns content committed by an input method into a payload and hands it to the target edit
     * text. Returns true only when the payload is handled, and false when the permission request
     * fails or performReceiveContent returns a non-null result.
     */
    public final boolean onCommitContent(M3.e_2 contentInfo, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // On SDK 25 and above with the lowest flag bit set, read permission is requested first,
        // and the content info is added to the extras.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((R.InputContentInfoCompatImpl) contentInfo.g).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // On failure the method returns false before any payload is built.
                return committed;
            }
            Parcelable parcelable = (Parcelable) ((R.InputContentInfoCompatImpl) contentInfo.g).getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, not changed, before the content info is added.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        R.InputContentInfoCompatImpl info = (R.InputContentInfoCompatImpl) contentInfo.g;
        // The clip holds one item: the content URI, labelled with the content's description.
        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        M.BuilderCompat builder;
        // SDK 31 and above uses the c3.c_2 builder; older versions fill a compat builder's clip
        // and source fields directly, and both use source 2.
        if (sdkInt >= 31) {
            builder = new c3.c_2(clipData, 2);
        } else {
            M.BuilderCompatImpl compatBuilder = new M.BuilderCompatImpl();
            builder = compatBuilder;
            compatBuilder.mClip = clipData;
            compatBuilder.mSource = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        // The extras may be null here when the permission branch did not run.
        builder.setExtras(bundle);
        M.ContentInfoCompat payload = builder.build();
        // The result is true only when ViewCompat.performReceiveContent returns null for the built payload.
        if (ViewCompat.performReceiveContent((k.AppCompatEditText) this.target, payload) == null) {
            committed = true;
        }
        return committed;
    }
}
