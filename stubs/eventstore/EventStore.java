// Compile-only stand-in for datatransport's SQLiteEventStore (events and their metadata): only the unreached ActionTask, ConfigFunctions, TaskResultMapper and AppInfoFunctions use it; nothing in the app
// calls it.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventStore {
    public static final com.google.android.datatransport.Encoding DEFAULT_ENCODING = null;

    public Config config;

    public interface Function {
        Object apply(Object value);
    }

    public interface Config {
        int getLoadBatchSize();
    }

    public static final class Metadata {
        public String key;
        public String value;
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        throw new UnsupportedOperationException();
    }

    public Long getTransportContextId(SQLiteDatabase database, runtime.TransportContext context) {
        throw new UnsupportedOperationException();
    }

    public Object loadBatch(runtime.TransportContext context) {
        throw new UnsupportedOperationException();
    }

    public void recordSuccess(Iterable events) {
    }
}
