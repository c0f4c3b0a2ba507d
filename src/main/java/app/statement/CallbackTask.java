/*
 * Bundles four unrelated callbacks behind one class, chosen by which interface method is called
 * and, for apply, by the kind field. apply works in one of three modes. It turns event rows from a
 * cursor into StoredEvent objects (kind 3), or inserts one event with its context, payload chunks
 * and metadata under a database size limit (kind 4). Any other kind groups dropped-event rows by
 * backend into a ClientMetrics snapshot. execute logs an event, stores it by running a new kind 4
 * instance through the store's inTransaction, then schedules work for its context. then caches a
 * messaging token in shared preferences and broadcasts a new-token intent when the token changed,
 * while onResponse fills a statement screen from a JSON reply.
 */
package app.statement;

import R1.SuccessContinuation;
import R1.TaskImpl;

import events.EventBuilder;

import a3.FcmBroadcastProcessor;
import a3.ClientMetricsBuilder;
import a3.Token;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanribex.topup.activities.statement.StatementActivity;
import com.lanribex.topup.models.HistoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import transport.EventRecord;
import transport.EventContext;

import o1.LogSourceMetrics;
import o1.TimeWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.EventStore;
import store.StoreConfig;
import store.StoreFunction;
import store.StoredEvent;

public final class CallbackTask implements Response.Listener<JSONObject>, SuccessContinuation, sync.GuardedAction, StoreFunction {
    /**
     * Selects the branch of apply: 3 reads events, 4 inserts one, and any other value builds
     * metrics. The other entry points never read it.
     */
    public final int kind;
    /**
     * Each of owner, first and second is cast to a different type on each path. owner is an
     * EventStore in apply, a FirebaseMessaging in then, a scheduler in execute and a
     * StatementActivity in onResponse, so a mismatched constructor argument fails with
     * ClassCastException at the cast.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public CallbackTask(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {

        // CACHE_FULL serves twice: kind 4 records it when the database is full, and the metrics
        // branch maps drop code 2 to it.
        metrics.DropReason defaultReason = metrics.DropReason.CACHE_FULL;

        Object second = this.second;

        Object first = this.first;

        Object owner = this.owner;

        switch (kind) {

            // Expects a cursor over event rows with columns in a fixed order: id, transport name,
            // event millis, uptime millis, encoding, inline payload, code, inline flag. first must
            // be the ArrayList that receives results, and second the EventContext shared by every
            // row.
            case 3: {

                Cursor cursor = (Cursor) input;

                EventStore store = (EventStore) owner;

                // Only forces a NullPointerException here when owner is null, before any row is
                // read.
                store.getClass();

                while (cursor.moveToNext()) {

                    long eventId = cursor.getLong(0);

                    // Any non-zero value in column 7 means the payload bytes sit in column 5 of
                    // this same row.
                    int isInline = cursor.getInt(7) != 0 ? 1 : 0;

                    EventBuilder eventBuilder = new EventBuilder();

                    eventBuilder.autoMetadata = new HashMap();

                    String string = cursor.getString(1);

                    if (string == null) {

                        // A null transport name aborts the whole read. Rows converted before it
                        // stay in first.
                        throw new NullPointerException("Null transportName");
                    }

                    eventBuilder.transportName = string;

                    eventBuilder.eventMillis = cursor.getLong(2);

                    eventBuilder.uptimeMillis = cursor.getLong(3);

                    if (isInline != 0) {

                        String encodingName = cursor.getString(4);

                        // A null encoding column falls back to the store's protobuf encoding. The
                        // same rule applies in the chunked branch below.
                        i1.Encoding encoding = encodingName == null ? EventStore.PROTOBUF_ENCODING : new i1.Encoding(encodingName);

                        byte[] payloadBytes = cursor.getBlob(5);

                        eventBuilder.encodedPayload = new l1.EncodedPayload(encoding, payloadBytes);

                    } else {

                        String encodingName = cursor.getString(4);

                        i1.Encoding encoding = encodingName == null ? EventStore.PROTOBUF_ENCODING : new i1.Encoding(encodingName);

                        // Large payloads were split across event_payloads rows. Ordering by
                        // sequence_num restores the original byte order.
                        Cursor payloadCursor = store.getDb()
                                .query(
                                        "event_payloads",

                                        new String[]{"bytes"},

                                        "event_id = ?",

                                        new String[]{String.valueOf(eventId)},

                                        null,

                                        null,

                                        "sequence_num");

                        byte[] payload;

                        try {

                            // Works in two passes: collect the chunks and sum their lengths, then
                            // allocate once and copy. Chunks of 3 and 2 bytes give a 5-byte array
                            // with the second chunk starting at offset 3.
                            ArrayList chunks = new ArrayList();

                            int totalLength = 0;

                            while (payloadCursor.moveToNext()) {

                                byte[] bytes = payloadCursor.getBlob(0);

                                chunks.add(bytes);

                                totalLength += bytes.length;
                            }

                            // With no chunk rows the total is 0 and the payload is an empty array.
                            payload = new byte[totalLength];

                            int offset = 0;

                            for (int j = 0; j < chunks.size(); j++) {

                                byte[] chunk = (byte[]) chunks.get(j);

                                System.arraycopy(chunk, 0, payload, offset, chunk.length);

                                offset += chunk.length;
                            }

                        } finally {
                            // Closes the chunk cursor even when reading a blob throws.
                            payloadCursor.close();
                        }

                        eventBuilder.encodedPayload = new l1.EncodedPayload(encoding, payload);

                    }

                    // The code column is optional. A null leaves the builder's code unset.
                    if (!cursor.isNull(6)) {

                        eventBuilder.code = Integer.valueOf(cursor.getInt(6));

                    }

                    EventRecord event = eventBuilder.build();

                    EventContext transportContext = (EventContext) second;

                    StoredEvent record = new StoredEvent(eventId, transportContext, event);

                    ((ArrayList) first).add(record);

                }

                // Results are delivered only through the list in first.
                return null;
            }

            // Expects the open database as input, the EventRecord in first and its EventContext in
            // second. Returns the new events row id, or -1 when the store is full.
            case 4: {

                SQLiteDatabase database = (SQLiteDatabase) input;

                EventStore store = (EventStore) owner;

                // The file size is page_size × page_count. For example, 4096 × 100 = 409600 bytes,
                // compared against limits.maxStorageSizeInBytes.
                long pageCount = store.getDb()
                    .compileStatement("PRAGMA page_count")
                    .simpleQueryForLong();

                long dbSize = store.getDb().compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount;

                StoreConfig limits = store.config;

                long maxSize = limits.maxStorageSizeInBytes;

                EventRecord event = (EventRecord) first;

                String transportName = event.transportName;

                Long result;

                // Once the database has reached its limit the event is not written at all.
                // Instead, one CACHE_FULL drop is counted under its transport name.
                if (dbSize >= maxSize) {

                    store.recordLogEventDropped(1L, defaultReason, transportName);

                    result = -1L;
                } else {

                    EventContext transportContext = (EventContext) second;

                    // Reuses the transport_contexts row that matches this context. Otherwise it
                    // inserts one with next_request_ms 0 and, when extras are present, the extras
                    // Base64-encoded.
                    Long existing = EventStore.getTransportContextId(database, transportContext);

                    long contextId;

                    if (existing != null) {

                        contextId = existing;

                    } else {

                        ContentValues values = new ContentValues();

                        values.put("backend_name", transportContext.backendName);

                        values.put("priority", Integer.valueOf(v1.PriorityMapping.toInt(transportContext.priority)));

                        values.put("next_request_ms", (Integer) 0);

                        byte[] b = transportContext.extras;

                        if (b != null) {

                            values.put("extras", Base64.encodeToString(b, 0));
                        }

                        // The id returned by the insert becomes context_id on the event row.
                        contextId = database.insert("transport_contexts", null, values);

                    }

                    l1.EncodedPayload payload = event.encodedPayload;

                    byte[] bytes = payload.b;

                    int payloadLength = bytes.length;

                    int maxChunk = limits.maxBlobByteSizePerRow;

                    boolean inline;

                    // A payload exactly limits.maxBlobByteSizePerRow bytes long still goes inline.
                    if (payloadLength <= maxChunk) {
                        inline = true;
                    } else {
                        inline = false;
                    }

                    ContentValues values = new ContentValues();

                    values.put("context_id", Long.valueOf(contextId));

                    values.put("transport_name", transportName);

                    values.put("timestamp_ms", Long.valueOf(event.eventMillis));

                    values.put("uptime_ms", Long.valueOf(event.uptimeMillis));

                    values.put("payload_encoding", payload.a.a);

                    values.put("code", event.code);

                    values.put("num_attempts", (Integer) 0);

                    values.put("inline", Boolean.valueOf(inline));

                    // Inline payloads live in the events row. Otherwise an empty blob is stored
                    // here and the bytes go to event_payloads.
                    values.put("payload", inline ? bytes : new byte[0]);

                    long rowId = database.insert("events", null, values);

                    if (!inline) {

                        // Chunk count rounds up. With maxChunk 1000 and a 2500-byte payload,
                        // chunkCount is 3, and the chunks cover bytes 0–999, 1000–1999 and
                        // 2000–2499. They are numbered 1 to 3, matching the sequence_num order
                        // used when reading back.
                        int chunkCount = (int) Math.ceil(((double) bytes.length) / maxChunk);

                        for (int sequence = 1; sequence <= chunkCount; sequence++) {

                            byte[] chunk = Arrays.copyOfRange(
                                    bytes,
                                    (sequence - 1) * maxChunk,
                                    Math.min(sequence * maxChunk, bytes.length));

                            ContentValues values1 = new ContentValues();

                            values1.put("event_id", Long.valueOf(rowId));

                            values1.put("sequence_num", Integer.valueOf(sequence));

                            values1.put("bytes", chunk);

                            database.insert("event_payloads", null, values1);

                        }

                    }

                    // Each metadata entry becomes one event_metadata row tied to the new event id.
                    for (Iterator iterator = Collections.
                            unmodifiableMap(event.autoMetadata).entrySet().iterator(); iterator.hasNext();) {

                        Map.Entry entry = (Map.Entry) iterator.next();

                        ContentValues values1 = new ContentValues();

                        values1.put("event_id", Long.valueOf(rowId));

                        values1.put("name", (String) entry.getKey());

                        values1.put("value", (String) entry.getValue());

                        database.insert("event_metadata", null, values1);

                    }
                    result = rowId;
                }

                return result;
            }
            // Expects a cursor of (backend name, reason code, timestamp) rows, with first as the
            // HashMap that groups drops per backend and second as the ClientMetricsBuilder that
            // collects the result.
            default: {

                Cursor cursor2 = (Cursor) input;

                EventStore store2 = (EventStore) owner;

                store2.getClass();

                HashMap sessions;

                while (true) {

                    boolean hasRow = cursor2.moveToNext();

                    // Assigned before the exit test so sessions is set even when the cursor is
                    // empty.
                    sessions = (HashMap) first;

                    if (!hasRow) {
                        break;
                    }

                    String backend = cursor2.getString(0);

                    int code = cursor2.getInt(1);

                    metrics.DropReason reason = metrics.DropReason.REASON_UNKNOWN;

                    // Code 0 and any code outside 1–6 give REASON_UNKNOWN; out-of-range codes are
                    // also logged. Code 2 maps to CACHE_FULL.
                    if (code != 0) {

                        if (code == 1) {

                            reason = metrics.DropReason.MESSAGE_TOO_OLD;

                        } else if (code == 2) {

                            reason = defaultReason;

                            defaultReason = reason;

                        } else if (code == 3) {

                            reason = metrics.DropReason.PAYLOAD_TOO_BIG;

                        } else if (code == 4) {

                            reason = metrics.DropReason.MAX_RETRIES_REACHED;

                        } else if (code == 5) {

                            reason = metrics.DropReason.INVALID_PAYLOD;

                        } else if (code == 6) {

                            reason = metrics.DropReason.SERVER_ERROR;

                        } else {

                            L4.Logging.d(code, "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }

                    long timestamp = cursor2.getLong(2);

                    // The first row for a backend creates its list, and later drops are appended
                    // in cursor order.
                    if (!sessions.containsKey(backend)) {

                        sessions.put(backend, new ArrayList());

                    }

                    ((List) sessions.get(backend)).add(new o1.LogEventDropped(timestamp, reason));
                }

                // HashMap order is unspecified, so the order of backends in the result is not
                // stable between calls. Entries are appended to second.logSourceMetrics, and anything already
                // there is kept.
                for (Iterator iterator = sessions.entrySet().iterator(); iterator.hasNext();) {

                    Map.Entry entry = (Map.Entry) iterator.next();

                    int typeTag = LogSourceMetrics.c;

                    new ArrayList();

                    String key = (String) entry.getKey();

                    List reasons = Collections.unmodifiableList((List) entry.getValue());

                    LogSourceMetrics backendEvents = new LogSourceMetrics(key, reasons);

                    ((ArrayList) ((ClientMetricsBuilder) second).logSourceMetrics).add(backendEvents);

                }

                // The current wall-clock time closes the metrics window that starts at the last
                // upload time.
                long now = store2.wallClock.getTime();

                SQLiteDatabase database = store2.getDb();

                database.beginTransaction();

                TimeWindow metrics;

                try {

                    Cursor stateCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);

                    try {

                        // The result of moveToNext is not checked, so global_log_event_state must
                        // hold a row for getLong to succeed.
                        stateCursor.moveToNext();

                        long lastUploadMs = stateCursor.getLong(0);

                        metrics = new TimeWindow(lastUploadMs, now);

                    } finally {

                        stateCursor.close();
                    }

                    // Marks the read transaction successful. If the query throws, endTransaction
                    // rolls it back instead.
                    database.setTransactionSuccessful();

                } finally {

                    database.endTransaction();
                }

                ((ClientMetricsBuilder) second).window = metrics;

                long pageCount = store2.getDb()
                        .compileStatement("PRAGMA page_count")
                        .simpleQueryForLong();

                long dbSize = store2.getDb().compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount;

                // Same size formula as in kind 4, but the limit comes from the static StoreConfig.DEFAULT
                // rather than the instance's own limits.
                long maxBytes = StoreConfig.DEFAULT.maxStorageSizeInBytes;

                o1.StorageMetrics limits = new o1.StorageMetrics(dbSize, maxBytes);

                ((ClientMetricsBuilder) second).globalMetrics = new o1.GlobalMetrics(limits);

                ((ClientMetricsBuilder) second).appNamespace = (String) store2.packageName.get();

                ClientMetricsBuilder result = (ClientMetricsBuilder) second;

                // logSourceMetrics is wrapped as unmodifiable, so callers of the result cannot add to the list.
                return new o1.ClientMetrics((TimeWindow) result.window,
                        Collections.unmodifiableList((ArrayList) result.logSourceMetrics),
                        (o1.GlobalMetrics) result.globalMetrics,
                        (String) result.appNamespace);
            }
        }
    }

    @Override
    public final TaskImpl then(Object input) {

        // Runs after a token fetch succeeds: input is the new token, first the subtype, and second
        // the previously cached Token or null.
        FirebaseMessaging messaging = (FirebaseMessaging) this.owner;

        String subtype = (String) first;

        Token cachedToken = (Token) this.second;

        String token = (String) input;

        M3.e_2 handler = FirebaseMessaging.getStore(messaging.context);

        F2.FirebaseApp app = messaging.firebaseApp;

        app.checkNotDeleted();

        // The default app uses an empty prefix and other apps use their persistence key, so keys
        // look like prefix|T|subtype|*.
        String appId = "[DEFAULT]".equals(app.name) ? "" : app.getPersistenceKey();

        String appVersion = messaging.metadata.getAppVersionCode();

        // The preference write happens while holding the store's monitor.
        synchronized (handler) {

            String storedValue = Token.encode(System.currentTimeMillis(), token, appVersion);

            // If Token.encode returns null, nothing is stored, but the token is still returned below.
            if (storedValue != null) {

                SharedPreferences.Editor editor = ((SharedPreferences) handler.g).edit();

                editor.putString(appId + "|T|" + subtype + "|*", storedValue);

                // commit writes synchronously, so the token is persisted before the comparison
                // below.
                editor.commit();

            }

        }

        // Broadcasts only when there was no cached token or the new token differs, and only for
        // the default app. An identical token triggers nothing.
        if (cachedToken == null || !token.equals(cachedToken.token)) {

            F2.FirebaseApp app2 = messaging.firebaseApp;

            app2.checkNotDeleted();

            if ("[DEFAULT]".equals(app2.name)) {

                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {

                    app2.checkNotDeleted();

                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app2.name);

                }

                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");

                intent.putExtra("token", token);

                new FcmBroadcastProcessor(messaging.context).process(intent);

            }

        }

        // Hands the token back as an already-completed task.
        return q3.Tasks.forResult(token);

    }

    @Override
    public final Object execute() {

        // Runs a kind 4 task through store.inTransaction.
        q1.DefaultScheduler owner = (q1.DefaultScheduler) this.owner;

        // owner is a scheduler holding both the event store and the work scheduler; first is the
        // event's context and second the event.
        EventStore store = (EventStore) owner.eventStore;

        store.getClass();

        EventContext event = (EventContext) this.first;

        EventRecord record = (EventRecord) this.second;

        String tag = L4.Logging.getTag("SQLiteEventStore");

        // The store message is built only when debug logging is enabled for the tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {

            Log.d(tag, "Storing event with priority="
                    + event.priority + ", name=" + record.transportName + " for destination " + event.backendName);

        }

        ((Long) store.inTransaction(new CallbackTask(
                store,
                record,
                event,
                4
        ))).getClass();

        // Reached only after the insert returns, so if p throws, schedule is not called.
        owner.workScheduler.schedule(event, 1, false);

        // The stored row id is discarded, and the action yields no value.
        return null;

    }

    @Override
    public final void onResponse(JSONObject object) {

        // first and second are the requested period's start and end, shown in the period text and
        // passed on to the PDF export.
        String fromDate = (String) this.first;

        String toDate = (String) this.second;


        StatementActivity activity = (StatementActivity) this.owner;

        activity.getClass();

        try {

            // Success needs the key to be present and true. A missing key takes the else branch,
            // which then reads errors.
            if (object.has("success") && object.getBoolean("success")) {

                activity.progressDialog.dismiss();

                activity.emptyView.setVisibility(View.GONE);

                activity.historyView.setVisibility(View.VISIBLE);

                activity.downloadButton.setVisibility(View.VISIBLE);

                JSONArray jsonArray = object.getJSONArray("data");

                // Clearing first means a repeated response replaces the list rather than appending
                // to it.
                activity.historyItems.clear();

                for (int index = 0; index < jsonArray.length(); index++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(index);

                    // The value is discarded, but a missing or non-integer id throws JSONException
                    // and sends control to the catch block.
                    jsonObject.getInt("id");

                    String type = jsonObject.getString("history_type");

                    String amount = jsonObject.getString("amount");

                    String status = jsonObject.getString("status");

                    String createdAt = jsonObject.getString("created_at");

                    HashMap details = new HashMap();

                    JSONObject detailsObject = jsonObject.getJSONObject("details");

                    Iterator<String> keys = detailsObject.keys();

                    while (keys.hasNext()) {

                        String key = keys.next();

                        // Every detail value is read as a string.
                        details.put(key, detailsObject.getString(key));

                    }

                    HistoryItem item = new HistoryItem();

                    item.type = type;

                    item.amount = amount;

                    item.status = status;

                    item.createdAt = createdAt;

                    item.details = details;

                    activity.historyItems.add(item);

                }

                activity.historyAdapter.notifyDataSetChanged();

                activity.periodText.setText("Statement Period: " + fromDate + " to " + toDate);

                // The listener receives the same raw array, so the PDF shows exactly the entries
                // parsed here.
                activity.downloadButton.setOnClickListener(new StatementPdfListener(
                        activity, jsonArray, fromDate, toDate));

            } else {

                // INVISIBLE keeps the button's layout space.
                activity.emptyView.setVisibility(View.VISIBLE);

                activity.historyView.setVisibility(View.GONE);

                activity.downloadButton.setVisibility(View.INVISIBLE);

                // A missing errors key throws JSONException, and the catch block then shows the
                // empty view without the message dialog.
                String errors = object.getString("errors");

                activity.progressDialog.dismiss();

                activity.messageDialog.show();

                activity.messageDialog.showMessage("Error", errors);

                activity.messageDialog.bindCloseListener();

            }
        } catch (JSONException e) {

            // Any parse failure dismisses the progress dialog and hides both the list and the
            // download button.
            activity.progressDialog.dismiss();

            activity.emptyView.setVisibility(View.VISIBLE);

            activity.historyView.setVisibility(View.GONE);

            activity.downloadButton.setVisibility(View.INVISIBLE);

        }

    }

}
