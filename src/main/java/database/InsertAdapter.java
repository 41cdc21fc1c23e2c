/*
 * Base for Room statements that bind one entity at a time and run it as an update or delete,
 * reusing the statement that acquire hands out and giving it back through release.
 */
package database;

import java.util.Iterator;

public abstract class InsertAdapter<T> extends androidx.room.SharedSQLiteStatement {
    public InsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);


    /**
     * Returns the number of rows changed; the statement is released on success and also before a
     * failure is rethrown.
     */
    public final int insertAndGetId(T entity) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.acquire();
        int rows;

        try {
            this.bind(statement, entity);
            rows = statement.executeUpdateDelete();
        } catch (Throwable e) {
            this.release(statement);
            throw e;
        }
        this.release(statement);

        return rows;
    }

    public final int insertAll(Iterable<? extends T> entities) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.acquire();

        int i;
        try {
            i = 0;

            // The execute in the loop's update clause runs after each bind, so every entity runs
            // once and its changed-row count is added; an empty iterable returns 0.
            for (Iterator iterator = entities.iterator(); iterator.hasNext(); i = (int) ((long) i + statement.executeUpdateDelete())) {
                T t = (T) iterator.next();
                this.bind(statement, t);
            }
        } finally {
            this.release(statement);
        }

        return i;
    }

}
