/*
 * Base for Room insert statements: subclasses bind one entity, and the shared statement is
 * acquired, executed as an insert and released.
 */
package database;

import java.util.Iterator;

public abstract class VoidInsertAdapter<T> extends androidx.room.SharedSQLiteStatement {
    public VoidInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);


    /**
     * Binds and inserts each entity in turn on the one statement, releasing it in finally even
     * when an insert fails; an empty iterable inserts nothing.
     */
    public final void insertAll(Iterable<? extends T> entities) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.acquire();

        try {
            Iterator iterator = entities.iterator();

            while (iterator.hasNext()) {
                T t = (T) iterator.next();
                this.bind(statement, t);
                statement.executeInsert();
            }
        } finally {
            this.release(statement);
        }

    }

    /**
     * Releases the statement both on success and before rethrowing any failure.
     */
    public final void insert(T entity) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.acquire();

        try {
            this.bind(statement, entity);
            statement.executeInsert();
        } catch (Throwable e) {
            this.release(statement);
            throw e;
        }
        this.release(statement);

    }
}
