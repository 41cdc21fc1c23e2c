package database;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Name and write-ahead-logging calls are passed straight to the delegate helper.
 */
public final class OpenHelperWrapper implements sqlite.SupportOpenHelper, DelegateProvider {
    public sqlite.SupportOpenHelper delegate;
    public Database database;

    @Override
    public sqlite.SupportOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public void close() {
        // Always throws a NullPointerException
        throw null;
    }

    @Override
    public sqlite.SupportDatabase getWritableDatabase() {
        Objects.requireNonNull(this.database);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean bl) {
        this.delegate.setWriteAheadLoggingEnabled(bl);
    }

    /**
     * Holds SQL text and positional arguments; bindArgs index i binds to parameter i + 1.
     */
    public static class SqlStatement implements sqlite.SupportStatement {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    public static final class Database implements sqlite.SupportDatabase {
    }

}
