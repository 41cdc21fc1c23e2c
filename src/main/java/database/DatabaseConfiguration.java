/*
 * Holds the settings used to open a Room database and answers whether moving between two schema
 * versions needs a migration.
 */
package database;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
    public final boolean allowMainThreadQueries;
    public final boolean allowMigrationDowngrade;
    public final androidx.room.RoomDatabase.Callback callback;
    public final Context context;
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final Executor queryExecutor;
    public final String name;
    public final boolean multiInstanceEnabled;
    public final List<Object> typeConverters;
    public final int version;
    public final List<androidx.room.migration.Migration> migrations;
    public final Executor transactionExecutor;

    public DatabaseConfiguration(Context context, String str, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory open_factory, androidx.room.RoomDatabase.Callback callback, List list, boolean trapMultiInstance, int version, Executor execute, Executor executeTransaction, boolean maybeUseCopy, boolean doNotFallback, boolean read_only, Set downgradeFrom, String verifyArgumentTypeName, File verifyUri, Callable createCorruptionHandler, List typeConverters) {
        this.openHelperFactory = open_factory;
        this.context = context;
        this.name = str;
        this.callback = callback;
        this.migrations = list;
        this.multiInstanceEnabled = trapMultiInstance;
        this.version = version;
        this.queryExecutor = execute;
        this.transactionExecutor = executeTransaction;
        // allowMigrationDowngrade holds the doNotFallback argument and allowMainThreadQueries the
        // read_only argument.
        this.allowMigrationDowngrade = doNotFallback;
        this.allowMainThreadQueries = read_only;
        // A null typeConverters becomes an empty list, so readers of this field never see null.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
    }

    /**
     * Returns false when going down in version while allowMainThreadQueries is set; every other
     * case returns allowMigrationDowngrade. From 3 to 2 with that flag true gives false; from 1 to
     * 2 gives allowMigrationDowngrade.
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        if (fromVersion > toVersion && allowMainThreadQueries)
            return false;
        return true && allowMigrationDowngrade;
    }
}
