/*
 * Multi-purpose callback whose behaviour depends on the kind number and on what target and payload
 * hold, so callers must pair them with the matching types or the casts fail. It serves as a Volley
 * success listener for group chat, live chat and registration field checks, and as a SQLite batch
 * loader that joins stored events with their metadata. It is also a component factory, a
 * pattern-lock checker for LoginActivity, a task continuation and a guarded database action. kind
 * is read only in create, execute and onResponse; apply, onPatternDetected, onComplete and then
 * ignore it.
 */
package app.groupchat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CaseListener;
import app.callbacks.DispatchRunnable;
import app.providers.ComponentDefinition;
import app.providers.ComponentFactory;

import builders.TransportContextBuilder;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseCommonRegistrar;
import com.lanribex.topup.activities.DashboardActivity;
import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.activities.live_chat.LiveChatActivity;
import com.lanribex.topup.auth.LoginActivity;
import com.lanribex.topup.auth.RegisterActivity;
import com.lanribex.topup.extras.PatternView;
import com.lanribex.topup.models.Chats;
import com.lanribex.topup.models.GroupChat;

import components.ComponentContainer;

import events.EventBuilder;

import hardware.AllDeviceHardwareData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import levels.Priority;

import androidx.collection.ArrayMap;

import messaging.IntentHandler;
import messaging.RequestTracker;

import metrics.DropReason;

import org.json.JSONException;
import org.json.JSONObject;

import store.EventStore;
import store.MetadataEntry;
import store.StoreConfig;
import store.StoreFunction;
import store.StoredEvent;

import sync.GuardedAction;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;

import transport.EventContext;
import transport.EventRecord;

import upload.Uploader;

import tasks.DelayedTask;

public final class TaskDispatcher implements Response.Listener<JSONObject>, OnCompleteListener, Continuation, ComponentFactory, PatternView.OnPatternListener, GuardedAction, StoreFunction {
    /**
     * Per-call data whose type depends on the method used: an EventContext for apply, a String for
     * create, then and onResponse kinds 0 and 1, a PatternView, a count map or id list for
     * execute, an Intent, or a text field.
     */
    public final Object payload;
    /**
     * Object the callback acts on, such as an EventStore, an activity, an Uploader or a
     * RequestTracker; each method casts it to the type it needs.
     */
    public final Object target;
    public final int kind;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object apply(Object input) {
        // Receives the open database and returns an ArrayList of StoredEvent, starting with up to
        // loadBatchSize events for the queried context.
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStore store = (EventStore) this.target;
        StoreConfig eventStoreConfig = store.config;
        int batchSize = eventStoreConfig.loadBatchSize;

        EventContext eventQuery = (EventContext) this.payload;
        ArrayList<StoredEvent> events = store.loadEvents(database, eventQuery, batchSize);

        // Fill the remaining batch with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != eventQuery.priority) {
                // The remaining room shrinks after each priority: a batch size of 200 with 150
                // events for the queried priority asks the next priority for at most 50, and the
                // loop stops once the batch is full.
                int numRemainingEvents = eventStoreConfig.loadBatchSize - events.size();

                if (numRemainingEvents <= 0) {
                    break;
                }
                // Each extra query keeps the backend name and extras of the original context and
                // only swaps the priority.
                TransportContextBuilder builder = EventContext.builder();
                builder.setBackendName(eventQuery.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                builder.extras = eventQuery.extras;

                events.addAll(
                        store.loadEvents(
                                database,
                                builder.build(),
                                numRemainingEvents
                        )
                );
            }
        }

        Map<Long, Set<MetadataEntry>> eventIdToMetadata = new HashMap<>();

        // Builds one IN clause from all loaded ids, so ids 4, 9 and 12 give event_id IN (4,9,12)
        // and metadata for the whole batch is fetched in a single query.
        StringBuilder queryBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            queryBuilder.append(events.get(i).id);
            if (i < events.size() - 1) {
                queryBuilder.append(',');
            }
        }
        queryBuilder.append(')');

        Cursor cursor = database.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                queryBuilder.toString(),
                null,
                null,
                null,
                null
        );

        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);

                // Groups metadata rows by event id, creating the set on the first row seen for
                // that id.
                Set<MetadataEntry> metadataSet = (Set<MetadataEntry>) eventIdToMetadata.get(eventId);
                if (metadataSet == null) {
                    metadataSet = new HashSet<>();
                    eventIdToMetadata.put(eventId, metadataSet);
                }

                String name = cursor.getString(1);
                String value = cursor.getString(2);
                metadataSet.add(new MetadataEntry(name, value));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }

        // A list iterator lets each event be swapped in place with set, keeping the batch order;
        // events with no metadata rows are left as loaded.
        ListIterator<StoredEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = iterator.next();
            if (!eventIdToMetadata.containsKey(event.id)) {
                continue;
            }

            EventBuilder builder = event.record.toBuilder();
            long eventId = event.id;
            Set<MetadataEntry> metadata = eventIdToMetadata.get(eventId);

            for (MetadataEntry pair : metadata) {
                builder.addMetadata(pair.name, pair.value);
            }

            // The new record comes from the stored record's builder with the metadata pairs added,
            // and it keeps the original id and context.
            EventRecord oldEvent = builder.build();
            StoredEvent enhancedEvent = new StoredEvent(eventId, event.context, oldEvent);
            iterator.set(enhancedEvent);
        }

        return events;
    }

    @Override
    public Object create(ComponentContainer module) {
        // Any kind other than 4 treats target as a ComponentDefinition and payload as a trace
        // section name; kind 4 builds an AllDeviceHardwareData from payload and a value chosen by
        // the CaseListener type.
        switch (kind) {
            default: {
                String name = (String) payload;
                ComponentDefinition providedType = (ComponentDefinition) target;
                try {
                    // The section is ended in finally, so begin and end stay paired even when the
                    // factory throws.
                    Trace.beginSection(name);
                    return providedType.factory.create(module);
                } finally {
                    Trace.endSection();
                }
            }
            case 4: {
                Context context = (Context) module.get(Context.class);
                String version;
                // Types 8 and 9 give the target and minimum SDK levels as text, type 10 gives a
                // form-factor label, and any other type gives the installer package name; each
                // yields an empty string when its source is null.
                switch (((CaseListener) target).type) {
                    default: {
                        PackageManager packageManager = context.getPackageManager();
                        String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
                        version = installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
                        break;
                    }
                    case 8: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        version = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 9: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        version = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 10: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in a fixed order, so a device reporting both television
                        // and watch features is labelled tv; embedded is only checked on API 26
                        // and above.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else {
                            version = (sdkInt >= 26) && context.getPackageManager()
                                    .hasSystemFeature("android.hardware.type.embedded")
                                    ? "embedded" : "";
                        }
                        break;
                    }
                }
                AllDeviceHardwareData allDeviceHardwareData = new AllDeviceHardwareData((String) payload, version);
                return allDeviceHardwareData;
            }
        }
    }

    @Override
    public void onPatternDetected(ArrayList patternList) {
        LoginActivity activity = (LoginActivity) target;

        // Joins the dot indices without separators, so a pattern through dots 0, 4 and 8 becomes
        // the string 048, which is compared with the saved pattern preference.
        StringBuilder pattern = new StringBuilder();
        for (Integer dot : (ArrayList<Integer>) patternList) {
            pattern.append(dot.intValue());
        }

        String savedPattern = activity.preferenceManager.prefs.getString("pattern", "");
        boolean matches = pattern.toString().equals(savedPattern);
        PatternView patternView = (PatternView) payload;

        if (matches) {
            String username = activity.preferenceManager.getUsername();
            SharedPreferences preferences = activity.preferenceManager.prefs;
            String password = null;
            String storedPassword = preferences.getString("encrypted_password", null);
            if (storedPassword != null) {
                // The stored password is Base64-decoded with default flags and sent with the saved
                // username; nothing is sent if either is missing.
                password = new String(Base64.decode(storedPassword, 0));
            }

            if (username != null && password != null) {
                activity.sendLoginRequest(username, password);
            }
        } else {
            // The failure count is incremented on the activity and persisted with apply, which
            // writes asynchronously.
            int attempts = ++activity.failedAttempts;
            SharedPreferences.Editor editor = activity.preferenceManager.editor;
            editor.putInt("failed_attempts", attempts);
            editor.apply();

            // From the third failure on, the pattern view and auth container are hidden and the
            // password layout is shown instead of a toast.
            if (activity.failedAttempts >= 3) {
                activity.passwordLayout.setVisibility(View.VISIBLE);
                patternView.setVisibility(View.GONE);
                activity.authContainer.setVisibility(View.GONE);
            } else {
                Toast.makeText(activity, "Wrong pattern. Try again.", Toast.LENGTH_SHORT).show();
            }
        }
        // The pattern view is reset on every outcome, so the next attempt starts fresh.
        patternView.reset();
    }

    @Override
    public Object execute() {
        // The default kind reports each map entry as dropped log events with reason
        // INVALID_PAYLOD, using the value as the count and the key as the string argument; kind 8
        // deletes stored events by id.
        switch (kind) {
            default: {
                Uploader uploader = (Uploader) target;
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) payload).entrySet()) {
                    long count = entry.getValue();
                    DropReason code = DropReason.INVALID_PAYLOD;
                    String stringData = entry.getKey();
                    EventStore store = (EventStore) uploader.clientHealthMetricsStore;
                    store.recordLogEventDropped(count, code, stringData);
                }
                return null;
            }
            case 8: {
                Uploader uploader = (Uploader) this.target;
                EventStore store = (EventStore) uploader.eventStore;
                Iterable<Long> idList = (Iterable<Long>) this.payload;
                // The delete is skipped for an empty id list, which would otherwise build an empty
                // in clause.
                if (idList.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.joinIds(idList);
                    SQLiteDatabase database = store.getDb();
                    SQLiteStatement statement = database.compileStatement(sql);
                    statement.execute();
                    return null;
                }
                return null;
            }
        }
    }

    @Override
    public void onComplete(Task data) {
        // Hands the Intent in payload to finishTask without looking at the task passed in.
        Object target = this.target;
        IntentHandler handler = (IntentHandler) target;
        Intent intent = (Intent) payload;
        handler.finishTask(intent);
    }

    @Override
    public Object then(Task data) {
        RequestTracker manager = (RequestTracker) this.target;
        String selector = (String) payload;
        // Removes the selector key from pendingRequests while holding the tracker's monitor, since
        // ArrayMap is not thread-safe, and passes the task through unchanged.
        synchronized (manager) {
            ArrayMap tasks = (ArrayMap) manager.pendingRequests;
            tasks.remove(selector);
            return data;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // kind 0 handles a group chat send, kind 1 a live chat send, and any other kind a
        // registration field check.
        switch (kind) {
            default:
                RegisterActivity activity = (RegisterActivity) target;
                try {
                    JSONObject jsonObject = response;
                    final boolean success = jsonObject.getBoolean("success");
                    final String errorMessage = jsonObject.getString("message");
                    final TextInputEditText field = (TextInputEditText) payload;

                    // A true success value puts the server message on the field as its error, and
                    // false clears the error; the submit button is then re-evaluated.
                    if (success) {
                        field.setError(errorMessage);
                    } else {
                        field.setError(null);
                    }

                    activity.updateSubmitButton();
                } catch (JSONException e) {
                    Log.e("@@@", "JSON Parsing Error: " + e.getMessage());
                }
                return;
            case 0:
                final String messageSend = (String) payload;

                GroupActivity groupActivity = (GroupActivity) target;

                try {
                    final JSONObject response1 = response;
                    // Only a successful send is mirrored locally; a false success leaves the list
                    // and the input text as they were.
                    final boolean success = response1.getBoolean("success");

                    if (success) {
                        final String message = response1.getString("message");
                        GroupChat chat = new GroupChat();
                        // The local copy uses the saved user id, which defaults to 0, the
                        // dashboard's user name and the text that was sent, not text echoed by the
                        // server.
                        chat.userId = groupActivity.session.prefs.getInt("user_id", 0);
                        chat.name = DashboardActivity.userName;
                        chat.message = messageSend;

                        groupActivity.messages.add(chat);

                        RecyclerView.Adapter<?> adapter = groupActivity.adapter;
                        // The item is appended at the end and announced as a single insertion at
                        // that index, so a list of 20 becomes 21 with the insertion at 20, before
                        // scrolling to it.
                        adapter.notifyItemInserted(groupActivity.messages.size() - 1);

                        groupActivity.chatList.scrollToPosition(groupActivity.messages.size() - 1);

                        groupActivity.chatList.post(new DelayedTask(2, groupActivity));

                        groupActivity.messageInput.setText("");

                        // The server message goes to a DispatchRunnable that runs 100 ms later on
                        // the current thread's looper.
                        new Handler().postDelayed(new DispatchRunnable(8, groupActivity, message), 100);
                    }

                } catch (JSONException e) {
                    String errorMessage = "Error1: " + e.getMessage();
                    Log.e("@@@", errorMessage);
                }
                return;
            case 1:
                final String messageSend1 = (String) payload;

                LiveChatActivity liveActivity = (LiveChatActivity) target;

                try {
                    final JSONObject response1 = response;
                    final boolean success = response1.getBoolean("success");

                    if (success) {
                        final String message = response1.getString("message");
                        // Live chat entries carry only the user id and the text; no name is set.
                        Chats chat = new Chats();
                        chat.userId = liveActivity.session.prefs.getInt("user_id", 0);
                        chat.message = messageSend1;

                        liveActivity.messages.add(chat);

                        RecyclerView.Adapter<?> adapter = liveActivity.adapter;
                        adapter.notifyItemInserted(liveActivity.messages.size() - 1);

                        liveActivity.chatList.scrollToPosition(liveActivity.messages.size() - 1);

                        liveActivity.chatList.post(new DelayedTask(3, liveActivity));

                        liveActivity.messageInput.setText("");

                        new Handler().postDelayed(new DispatchRunnable(11, liveActivity, message), 100);
                    }

                } catch (JSONException e) {
                    String errorMessage = "Error1: " + e.getMessage();
                    Log.e("@@@", errorMessage);
                }
        }
    }

    /**
     * Same as the three-object constructor, for a String payload.
     */
    public TaskDispatcher(int kind, Object target, String payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // Always dispatches as a live chat response, whatever kind is passed.
    public TaskDispatcher(LiveChatActivity target, int kind, String payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }
}
