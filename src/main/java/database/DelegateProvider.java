/*
 * Exposes the SupportSQLiteOpenHelper that an implementing helper wraps.
 */
package database;

public interface DelegateProvider {
    public androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate();
}
