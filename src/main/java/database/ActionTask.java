/*
 * Packs many small callbacks into one class: each constructor fixes a mode and stores two payload
 * objects in first and second, and every interface method casts those payloads back to the types
 * that constructor took. A method therefore only works on an instance built for one of the modes
 * it handles; on any other instance it fails with a ClassCastException at the first cast. The
 * modes cover SQLite statement binding, loading stored transport events with their metadata,
 * category progress scores, Firestore batch deletes and uploads, login and report-sending
 * completion, the logging preference, component registration and acknowledging a local write
 * batch.
 */
package database;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.preference.Preference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zaltario.smartwordapp.zaltario.activities.LoginActivity;
import com.zaltario.smartwordapp.zaltario.activities.SettingsActivity;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import app.billing.Logger2;
import callbacks.ShareCallback;
import io.reactivex.Single;

public final class ActionTask implements androidx.arch.core.util.Function, java.util.concurrent.Callable, eventstore.EventStore.Function,
        inject.Deferred.DeferredHandler, util.Marker, OnCompleteListener, Preference.OnPreferenceChangeListener,
        io.reactivex.functions.Function, OnFailureListener, SuccessContinuation {
    /**
     * Chosen by the constructor overload and never changed afterwards; apply, onComplete and call
     * branch on it, while the other interface methods each serve a single mode and ignore it.
     */
    public final int mode;
    /**
     * Payloads whose types depend on mode; for mode 12 first holds the batch and second holds the
     * UploadCallback built from the other three constructor arguments.
     */
    public final Object first;
    public final Object second;



    /**
     * Mode 0 binds arguments and runs a statement, mode 3 loads events with their metadata, mode 8
     * fills in progress numbers, and every other mode takes the default branch, which the mode 9
     * constructor feeds with a cloud sync and a category.
     */
    @Override
    public Object apply(Object object) {
        int mode = this.mode;
        int i = 0;
        switch (mode) {
            case 0: {
                OpenHelperWrapper.SqlStatement statement = (OpenHelperWrapper.SqlStatement) this.first;
                androidx.arch.core.util.Function function = (androidx.arch.core.util.Function) this.second;
                // object must be the database the statement runs on; the one compiled program is
                // reused for every bind below.
                androidx.sqlite.db.SupportSQLiteStatement program = ((androidx.sqlite.db.SupportSQLiteDatabase) object).compileStatement(statement.sql);
                int index;
                // SQLite bind positions start at 1, so index runs one ahead of the list position:
                // bindArgs [null, 5L, "a"] binds NULL at 1, 5 at 2 and "a" at 3, and the step i =
                // index moves on to the next entry.
                for (; i < statement.bindArgs.size(); i = index) {
                    index = i + 1;
                    Object arg = statement.bindArgs.get(i);
                    if (arg == null) {
                        program.bindNull(index);
                    } else if (arg instanceof Long) {
                        program.bindLong(index, (Long) arg);
                    } else if (arg instanceof Double) {
                        program.bindDouble(index, (Double) arg);
                    } else if (arg instanceof String) {
                        program.bindString(index, (String) arg);
                    } else if (arg instanceof byte[]) {
                        program.bindBlob(index, (byte[]) arg);
                    }
                }
                // The caller's function decides what running the bound program means, and its
                // return value becomes the result of apply.
                return function.apply(program);
            }
            // Mode 3 runs inside a database callback: one query reads a batch of events for a
            // single transport context, a second query fetches their metadata, and events that
            // have any are rebuilt with it.
            case 3: {
                eventstore.EventStore store = (eventstore.EventStore) this.first;
                runtime.TransportContext transportContext = (runtime.TransportContext) this.second;
                SQLiteDatabase database = (SQLiteDatabase) object;
                // Forces class initialization
                com.google.android.datatransport.Encoding encoding = eventstore.EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(store);
                ArrayList list = new ArrayList<>();
                // With no stored id for the context the events query is skipped and list stays
                // empty, so the metadata query below gets an empty IN list and the rewrite loop
                // has nothing to do.
                Long contextId = store.getTransportContextId(database, transportContext);
                if (contextId != null) {
                    // The row limit is the configured load batch size passed as a string; the
                    // cursor and list go to an EventLoader, and the later steps read each list
                    // entry as a PersistedEvent.
                    eventstore.EventStore.tryWithCursor(database.query("events",
                            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                            "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null,
                            null, null, String.valueOf(store.config.getLoadBatchSize())),
                            new loaders.EventLoader(store, list, transportContext));
                }
                HashMap map = new HashMap<>();
                // Builds the id filter with commas only between entries (the i < size - 1 check):
                // ids 4, 7 and 9 give event_id IN (4,7,9).
                StringBuilder builder = new StringBuilder("event_id IN (");
                for (; i < list.size(); i++) {
                    builder.append(((eventstore.PersistedEvent) list.get(i)).getId());
                    if (i < list.size() - 1) {
                        builder.append(',');
                    }
                }
                StringBuilder selection = builder.append(')');
                // Metadata rows are collected into map, which the loop below reads by event id as
                // a set of Metadata key-value entries.
                eventstore.EventStore.tryWithCursor(database.query("event_metadata",
                        new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null),
                        new metadata.MetadataCollector(map));
                // A ListIterator is used so set can replace each element in place; events whose id
                // has no metadata entry are left exactly as loaded.
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    eventstore.PersistedEvent event = (eventstore.PersistedEvent) iterator.next();
                    if (!map.containsKey(event.getId())) {
                        continue;
                    }
                    // The event is rebuilt through its builder with every metadata pair added, and
                    // the new PersistedEventValue keeps the original id and transport context.
                    runtime.Event.Builder eventBuilder = event.getEvent().toBuilder();
                    for (eventstore.EventStore.Metadata entry : (Set<eventstore.EventStore.Metadata>) map.get(event.getId())) {
                        eventBuilder.addMetadata(entry.key, entry.value);
                    }
                    long id = event.getId();
                    runtime.TransportContext eventContext = event.getTransportContext();
                    runtime.Event builtEvent = eventBuilder.build();
                    iterator.set(new eventstore.PersistedEventValue(id, eventContext, builtEvent));
                }
                return list;
            }
            case 8: {
                // Mode 8 sets the category total and a progress score: count of learned words
                // times learnedWeight, plus the sum of partial points in the range 0 to
                // knownValue.
                app.goals.ProgressFragment progressFragment = (app.goals.ProgressFragment) this.first;
                // column names the points column to score; it is pasted into both queries as
                // written, so it must be a real column of the points table.
                String column = (String) this.second;
                app.words.CategoryEntry categoryEntry = (app.words.CategoryEntry) object;
                Objects.requireNonNull(progressFragment);
                String categoryId = categoryEntry.extId;
                // position receives the category's total word count; blockingGet waits on the
                // calling thread, as do both point queries below.
                categoryEntry.position = (Integer) progressFragment.repository.wordDao.countByCategory(categoryId).blockingGet();
                app.words.PointRepository pointRepository = progressFragment.progressRepository;
                Objects.requireNonNull(pointRepository);
                // Adds up only points values from 0 to knownValue for words of this category, with
                // the CASE giving 0 when the column is NULL; the category id is quoted with
                // sqlEscapeString.
                String sumQuery = "SELECT CASE WHEN " + column + " IS NULL THEN 0 ELSE SUM(" + column
                        + ") END FROM words JOIN points,category ON points.ext_id=words.ext_id AND words.cat_id = category.ext_id AND points."
                        + column + ">=0 AND points." + column + "<=" + pointRepository.knownValue
                        + " WHERE category.ext_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(categoryId));
                androidx.sqlite.db.SimpleSQLiteQuery sumStatement = new androidx.sqlite.db.SimpleSQLiteQuery(sumQuery);
                int intValue = (Integer) pointRepository.pointDao.observeCount(sumStatement).blockingGet();
                app.words.PointRepository learnedRepository = progressFragment.progressRepository;
                Objects.requireNonNull(learnedRepository);
                // Counts words whose points value equals learnedPoints exactly.
                String countQuery = "SELECT COUNT(words.wordid) FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE points."
                        + column + " = " + learnedRepository.learnedPoints + " AND category.ext_id = "
                        + DatabaseUtils.sqlEscapeString(String.valueOf(categoryId));
                androidx.sqlite.db.SimpleSQLiteQuery countStatement = new androidx.sqlite.db.SimpleSQLiteQuery(countQuery);
                // With 3 such words, wordKnownTarget 10 and a partial sum of 7, wordCount becomes
                // 3 * 10 + 7 = 37.
                categoryEntry.wordCount = ((Integer) learnedRepository.pointDao.observeCount(countStatement).blockingGet()).intValue()
                        * progressFragment.wordKnownTarget + intValue;
                return categoryEntry;
            }
            // Stages deletes of every word in the list from userwords and of the category from
            // usercategory in one batch; the batch is returned in a Single and is not committed
            // here.
            default: {
                app.billing.CloudSync cloudSync = (app.billing.CloudSync) this.first;
                app.words.CategoryEntry categoryEntry = (app.words.CategoryEntry) this.second;
                List list = (List) object;
                FirebaseFirestore firestore = cloudSync.firestore;
                firestore.b();
                writes.Batch batch = new writes.Batch(firestore);
                // Documents are addressed by extId, for the words and for the category alike.
                for (app.words.Word word : (List<app.words.Word>) list) {
                    batch.delete(cloudSync.firestore.collection("userwords").document(word.extId));
                }
                batch.delete(cloudSync.firestore.collection("usercategory").document(categoryEntry.extId));
                return Single.just(batch);
            }
        }
    }

    /**
     * Mode 7: the new value must be a Boolean, as a switch or checkbox preference gives, or the
     * cast fails; returning true lets the preference store the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object object) {
        SettingsActivity.SettingsFragment settingsFragment = (SettingsActivity.SettingsFragment) this.first;
        Context context = (Context) this.second;
        Objects.requireNonNull(settingsFragment);
        Logger2 logState = Logger2.getInstance(context);
        Boolean enabled = (Boolean) object;
        boolean booleanValue = enabled;
        Objects.requireNonNull(logState);
        Log.i("SWLog: ", "Set Loggin State: " + booleanValue);
        // Sets the flag on the Logger2 instance returned for this context.
        logState.enabled = booleanValue;
        // The open-log-files option is enabled only while logging is on.
        settingsFragment.setOpenLogFilesEnabled(enabled);
        return true;
    }

    /**
     * Mode 6 handles a login task and mode 11, through the default branch, a report-sending task.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 6: {
                LoginActivity loginActivity = (LoginActivity) this.first;
                e9.c_2 credential = (e9.c_2) this.second;
                Objects.requireNonNull(loginActivity);
                if (task.isSuccessful()) {
                    // On failure the stored credential is passed to firebaseAuth.d, and a
                    // LoginCompleteListener built with the activity and 4 handles that second
                    // task.
                    loginActivity.finishLogin();
                } else {
                    loginActivity.firebaseAuth.d(credential)
                            .addOnCompleteListener(new app.handlers.LoginCompleteListener(loginActivity, 4));
                }
                return;
            }
            default: {
                NotificationView notificationView = (NotificationView) this.first;
                Context context = (Context) this.second;
                Objects.requireNonNull(notificationView);
                // Shows the success or error string, each with its own second argument.
                if (task.isSuccessful()) {
                    notificationView.show(
                            context.getString(com.zaltario.smartwordapp.zaltario.R.string.sending_rep_suc), 2);
                } else {
                    notificationView.show(
                            context.getString(com.zaltario.smartwordapp.zaltario.R.string.sending_rep_err), 3);
                }
                return;
            }
        }
    }

    /**
     * Mode 10: any failure reaches the share callback as the exception text plus the localized
     * upload error message.
     */
    @Override
    public void onFailure(Exception exception) {
        app.billing.CloudSync cloudSync = (app.billing.CloudSync) this.first;
        ShareCallback shareCallback = (ShareCallback) this.second;
        Objects.requireNonNull(cloudSync);
        shareCallback.onError(exception.toString(), cloudSync.context
                .getString(com.zaltario.smartwordapp.zaltario.R.string.uploading_cat_error));
    }

    /**
     * Mode 12: once the category document is written, commits the batch of its words; the
     * returned commit task carries the outcome of both writes, and the upload callback then makes
     * the share link.
     */
    @Override
    public Task then(Object result) {
        fa.u_2 batch = (fa.u_2) this.first;
        // The category write's result is not read here; if that write failed, a
        // SuccessContinuation is not run, so no commit starts.
        return batch.a().addOnCompleteListener((app.billing.UploadCallback) this.second);
    }

    /**
     * Mode 4: passes the provider to the first handler and then the second, so the first always
     * registers first.
     */
    @Override
    public void registerComponents(inject.Provider provider) {
        inject.Deferred.DeferredHandler firstHandler = (inject.Deferred.DeferredHandler) this.first;
        inject.Deferred.DeferredHandler secondHandler = (inject.Deferred.DeferredHandler) this.second;
        // Forces class initialization
        inject.Deferred.DeferredHandler<Object> noopHandler = components.OptionalProvider.NOOP_HANDLER;
        firstHandler.registerComponents(provider);
        secondHandler.registerComponents(provider);
    }

    /**
     * Mode 5 applies an acknowledged write: the queue marks the batch acknowledged with the stream
     * token, affected remote documents are brought up to the acknowledged versions, the batch is
     * removed, and the local view of its documents is returned.
     */
    @Override
    public Object get() {
        local.LocalStore localStore = (local.LocalStore) this.first;
        pending.PendingWrite pendingWrite = (pending.PendingWrite) this.second;
        // Forces class initialization
        int classInit = local.LocalStore.CLASS_INIT;
        Objects.requireNonNull(localStore);
        mutation.MutationBatch batch = (mutation.MutationBatch) pendingWrite.batch;
        localStore.mutationQueue.acknowledgeBatch(batch, (bytes.ByteSequence) pendingWrite.streamToken);
        mutation.MutationBatch writtenBatch = (mutation.MutationBatch) pendingWrite.batch;
        for (documents.DocumentKey key : (HashSet<documents.DocumentKey>) (HashSet) writtenBatch.getKeys()) {
            documents.MutableDocument document = localStore.remoteDocuments.get(key);
            documents.SnapshotVersion ackVersion = (documents.SnapshotVersion) ((collections.ImmutableSortedMap) pendingWrite.docVersions)
                    .get(key);
            int i = 0;
            // Every key in the batch must have an acknowledged version in docVersions; the hard
            // assert fails otherwise.
            checks.Assert.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.");
            // Mutation results are applied only when the cached version is older: cached 5 against
            // acknowledged 7 applies them, cached 8 leaves the document as is.
            if (document.version.compareTo(ackVersion) < 0) {
                int size = writtenBatch.mutations.size();
                List results = (List) pendingWrite.mutationResults;
                // results runs parallel to mutations, hence the length check; only mutations on
                // this document's key are applied, each with the result at the same index.
                checks.Assert.hardAssert(results.size() == size,
                        "Mismatch between mutations length (%d) and results length (%d)", size, results.size());
                for (; i < size; i++) {
                    mutation.Mutation pendingMutation = writtenBatch.mutations.get(i);
                    if (pendingMutation.key.equals(document.key)) {
                        pendingMutation.applyToRemoteDocument(document, (mutation.MutationResult) results.get(i));
                    }
                }
                // Only documents still valid after the mutations are written back, stamped with
                // the commit version.
                if (document.isValidDocument()) {
                    localStore.remoteDocuments.add(document, (documents.SnapshotVersion) pendingWrite.commitVersion);
                }
            }
        }
        // The batch leaves the queue only after its documents are updated, and the queue is
        // checked right after removal.
        localStore.mutationQueue.removeBatch(writtenBatch);
        localStore.mutationQueue.performConsistencyCheck();
        local.LocalDocuments localDocuments = localStore.localDocuments;
        Set<documents.DocumentKey> keys = batch.getKeys();
        // The view is computed from remote documents read after those updates, for every key of
        // the acknowledged batch.
        return localDocuments.computeLocalView(localDocuments.remoteDocuments.getAll(keys));
    }

    /**
     * Mode 1 loads the stored batch for a transport context; mode 2, through the default branch,
     * records a successful send of the given events and returns null.
     */
    @Override
    public Object call() {
        switch (this.mode) {
            case 1: {
                scheduling.Uploader uploader = (scheduling.Uploader) this.first;
                runtime.TransportContext transportContext = (runtime.TransportContext) this.second;
                return uploader.eventStore.loadBatch(transportContext);
            }
            default: {
                scheduling.Uploader uploader = (scheduling.Uploader) this.first;
                Iterable iterable = (Iterable) this.second;
                uploader.eventStore.recordSuccess(iterable);
                return null;
            }
        }
    }

    /**
     * Each constructor fixes mode from its parameter types; overloads that share a type differ in
     * the other one, such as CloudSync with ShareCallback (mode 10) or with CategoryEntry (mode
     * 9).
     */
    public ActionTask(inject.Deferred.DeferredHandler firstHandler, inject.Deferred.DeferredHandler secondHandler) {
        this.mode = 4;
        this.first = firstHandler;
        this.second = secondHandler;
    }


    public ActionTask(eventstore.EventStore eventStore, runtime.TransportContext transportContext) {
        this.mode = 3;
        this.first = eventStore;
        this.second = transportContext;
    }

    public ActionTask(scheduling.Uploader uploader, Iterable iterable) {
        this.mode = 2;
        this.first = uploader;
        this.second = iterable;
    }

    public ActionTask(scheduling.Uploader uploader, runtime.TransportContext transportContext) {
        this.mode = 1;
        this.first = uploader;
        this.second = transportContext;
    }

    public ActionTask(NotificationView notificationView, Context context) {
        this.mode = 11;
        this.first = notificationView;
        this.second = context;
    }

    public ActionTask(app.goals.ProgressFragment progressFragment, String string) {
        this.mode = 8;
        this.first = progressFragment;
        this.second = string;
    }

    public ActionTask(LoginActivity loginActivity, e9.c_2 credential) {
        this.mode = 6;
        this.first = loginActivity;
        this.second = credential;
    }

    public ActionTask(app.billing.CloudSync cloudSync, ShareCallback shareCallback) {
        this.mode = 10;
        this.first = cloudSync;
        this.second = shareCallback;
    }

    public ActionTask(local.LocalStore localStore, pending.PendingWrite pendingWrite) {
        this.mode = 5;
        this.first = localStore;
        this.second = pendingWrite;
    }

    public ActionTask(SettingsActivity.SettingsFragment settingsFragment, Context context) {
        this.mode = 7;
        this.first = settingsFragment;
        this.second = context;
    }

    public ActionTask(app.billing.CloudSync cloudSync, app.words.CategoryEntry categoryEntry) {
        this.mode = 9;
        this.first = cloudSync;
        this.second = categoryEntry;
    }

    /**
     * Mode 12 keeps the batch in first and wraps the remaining three arguments into the
     * UploadCallback that then attaches as the commit listener.
     */
    public ActionTask(app.billing.CloudSync cloudSync, fa.u_2 batch,
                      app.words.CategoryEntry categoryEntry, ShareCallback shareCallback) {
        this.mode = 12;
        this.first = batch;
        this.second = new app.billing.UploadCallback(cloudSync, categoryEntry, shareCallback);
    }

}
