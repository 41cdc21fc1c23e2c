/*
 * Mode-selected helpers: apply reads a cursor value, reports whether a database is read-only,
 * turns an open timeout into a SynchronizationException or maps any other throwable to 0, while
 * then turns a finished task into its result or a FirebaseFirestoreException, and
 * registerComponents registers nothing.
 */
package database;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.IOException;
import java.util.Random;

public final class TaskResultMapper implements androidx.arch.core.util.Function, eventstore.EventStore.Function, inject.Deferred.DeferredHandler,
        serialization.ReportJsonTransform.ObjectParser, util.ValueMapper, com.google.android.gms.tasks.Continuation, io.reactivex.functions.Function {
    public final int mode;
    public static final TaskResultMapper INSTANCE_0 = new TaskResultMapper(0);
    public static final TaskResultMapper INSTANCE_2 = new TaskResultMapper(2);
    public static final TaskResultMapper INSTANCE_5 = new TaskResultMapper(5);
    public static final TaskResultMapper INSTANCE_6 = new TaskResultMapper(6);

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        return serialization.ReportJsonTransform.parseElement(reader);
    }

    @Override
    public Object apply(Object value) {
        switch (this.mode) {
            case 4: {
                Cursor cursor = (Cursor) value;
                // Forces class initialization
                int classInit = local.SqlitePersistence.CLASS_INIT;
                // Reads column 0 at the cursor's current row.
                return cursor.getLong(0);
            }
            case 1: {
                Throwable e = (Throwable) value;
                // Forces class initialization
                com.google.android.datatransport.Encoding encoding = eventstore.EventStore.DEFAULT_ENCODING;
                // Never returns; the cause of the open timeout is kept in the new exception.
                throw new SynchronizationException("Timed out while trying to open db.", e);
            }
            case 0: {
                return ((androidx.sqlite.db.SupportSQLiteDatabase) value).isReadOnly();
            }
            default: {
                Throwable e = (Throwable) value;
                // Every other mode ignores the throwable and yields 0.
                return 0;
            }
        }
    }

    /**
     * Returns the result of a successful task; a failed task's exception is rethrown as a
     * FirebaseFirestoreException.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        try {
            // Forces class initialization
            Random random = app.util.ByteUtils.secureRandom;
            if (task.isSuccessful()) {
                return (Void) task.getResult();
            }
            Exception e = task.getException();
            // gRPC status exceptions, checked or runtime, become Firestore exceptions built from
            // their status; exceptions already of that type pass through, and anything else is
            // wrapped with code UNKNOWN and the original message.
            if (e instanceof StatusException) {
                e = app.util.ByteUtils.toFirestoreException(((StatusException) e).getStatus());
            } else if (e instanceof StatusRuntimeException) {
                e = app.util.ByteUtils.toFirestoreException(((StatusRuntimeException) e).getStatus());
            }
            if (e instanceof FirebaseFirestoreException) {
                throw e;
            }
            throw new FirebaseFirestoreException(e.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, e);
        } catch (Throwable thrown) {
            // The catch also sees the exceptions thrown above and rethrows each unchanged, without
            // further wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public TaskResultMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Registers nothing; it only touches NOOP_HANDLER.
     */
    @Override
    public void registerComponents(inject.Provider provider) {
        // Forces class initialization
        inject.Deferred.DeferredHandler<Object> handler = components.OptionalProvider.NOOP_HANDLER;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is, and
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
