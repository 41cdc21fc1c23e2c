/*
 * Wraps another SupportSQLiteOpenHelper: the database name and the write-ahead logging setting are
 * forwarded to delegate, and getReadableDatabase goes through the same path as
 * getWritableDatabase.
 */
package database;

import java.util.ArrayList;
import java.util.Objects;

public final class OpenHelperWrapper implements androidx.sqlite.db.SupportSQLiteOpenHelper, DelegateProvider {
    public androidx.sqlite.db.SupportSQLiteOpenHelper delegate;
    public Database database;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public void close() {
        // Always throws a NullPointerException
        throw null;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(this.database);
        throw null;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        return getWritableDatabase();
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
     * sql plus bindArgs in bind order; ActionTask mode 0 binds entry i at position i + 1 and
     * handles null, Long, Double, String and byte[] values.
     */
    public static abstract class SqlStatement implements androidx.sqlite.db.SupportSQLiteStatement {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    public static abstract class Database implements androidx.sqlite.db.SupportSQLiteDatabase {
    }

}
