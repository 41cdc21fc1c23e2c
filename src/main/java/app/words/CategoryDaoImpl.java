/*
 * Maps `CategoryEntry` objects to and from rows of the `category` table using Room's adapter,
 * shared-statement and cursor helpers. Writes go through one of three entity adapters or five
 * reusable single-statement updates, each run between `beginTransaction` and `endTransaction` so
 * that a thrown exception rolls the change back. Reads bind their arguments into a pooled
 * `RoomSQLiteQuery`, walk the cursor and copy sixteen columns into fresh entries, turning 0/1/NULL
 * integers back into nullable Booleans. Most methods return RxJava types whose work happens only
 * on subscription. `countRaw`, `getAll`, `delete` and `setSelected` run at once on the calling
 * thread.
 */
package app.words;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Holds no state of its own beyond the database and the adapters and statements built from it once
 * in the constructor, so one instance can serve every call. Parameter positions in each bind
 * method must follow the column order written in the matching SQL string, because binding is
 * purely by index.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Database handle used for transactions, thread assertions and cursor queries; every adapter
     * and shared statement below is bound to this same instance.
     */
    public final RoomDatabase db;
    /**
     * Inserts whole entries with INSERT OR IGNORE; it is used by `insertAll` and by `update`.
     */
    public final EntityInsertionAdapter<CategoryEntry> insertionAdapter;
    /**
     * Deletes by the `ID` column only; it is used by `insert`.
     */
    public final EntityDeletionOrUpdateAdapter<CategoryEntry> deletionAdapter;
    /**
     * Rewrites all sixteen columns of the row whose `ID` matches; it is used by `delete` and
     * `replaceAll`.
     */
    public final EntityDeletionOrUpdateAdapter<CategoryEntry> updateAdapter;
    /**
     * Reusable UPDATE that zeroes `selected` for rows whose `learnlang` differs from the bound
     * value; it is run by `getBySourceLanguage`.
     */
    public final SharedSQLiteStatement clearSelectedNotLangStatement;
    /**
     * Reusable DELETE that removes rows whose `user_cat` is 0; it is run by `getSelectedCount`.
     */
    public final SharedSQLiteStatement deleteUserCatStatement;
    /**
     * Reusable UPDATE that takes a flag and an ID as its two parameters; it is run by
     * `setSelected`.
     */
    public final SharedSQLiteStatement updateSharedStatement;
    /**
     * Reusable UPDATE that sets `selected` to 1 for rows matching a bound `ext_id`; it is run by
     * `getByTargetLanguage`.
     */
    public final SharedSQLiteStatement selectByExtIdStatement;
    /**
     * Reusable parameterless UPDATE that zeroes `selected` on every row; it is run by `getFirst`.
     */
    public final SharedSQLiteStatement clearSelectionStatement;

    /**
     * Only builds the adapter and statement objects; SQL strings are handed to SQLite later, when
     * a statement is first acquired, so constructing this class does not touch the database.
     */
    public CategoryDaoImpl(final RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter<CategoryEntry>(database) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` turns a rowId of 0 into NULL, so an entry whose rowId is 0 goes
                // in without an explicit ID value. OR IGNORE makes a row that breaks a constraint,
                // such as a duplicate ID, be skipped silently instead of throwing. A skipped row
                // leaves the transaction able to commit the other rows.
                return "INSERT OR IGNORE INTO `category` (`ID`,`ext_id`,`name`,`author`,`created`,`learnlang`,`motherlang`,`usr_id`,`selected`,`user_cat`,`locked`,`shared`,`is_ext`,`is_favorite`,`allWordCount`,`KnownWordCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final CategoryEntry entity) {
                // Position 1 feeds the `nullif` above, so rowId 0 is not stored as 0; positions 2
                // to 16 follow the column list in the same order.
                statement.bindLong(1, entity.rowId);
                // Each nullable String field binds SQL NULL when absent, because `bindString` does
                // not accept a null value; `extId` goes to `ext_id`.
                if (entity.extId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.extId);
                }
                // `translation` is written to the `name` column; the read paths map it back from
                // the same column.
                if (entity.translation == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.translation);
                }
                // `label` is stored in the `author` column.
                if (entity.label == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.label);
                }
                // `description` is stored in the `created` column, bound as text.
                if (entity.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.description);
                }
                // `targetLanguage` goes to `learnlang`, the column the selection and lookup
                // queries filter on.
                if (entity.targetLanguage == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.targetLanguage);
                }
                // `sourceLanguage` is stored in `motherlang`.
                if (entity.sourceLanguage == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.sourceLanguage);
                }
                // `sourceText` is stored in `usr_id`.
                if (entity.sourceText == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.sourceText);
                }
                // Nullable Booleans become three states: true binds 1, false binds 0 and null
                // binds SQL NULL. For example, `selected == Boolean.FALSE` gives tmp 0 and
                // `bindLong(9, 0)`, while an unset field leaves column 9 NULL.
                final Integer tmp = entity.selected == null ? null : (entity.selected ? 1 : 0);
                if (tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, tmp);
                }
                // `expanded` is written to `user_cat`, the column `deleteUserCatStatement` filters
                // on.
                final Integer tmp_1 = entity.expanded == null ? null : (entity.expanded ? 1 : 0);
                if (tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, tmp_1);
                }
                // `visible` is written to `locked`.
                final Integer tmp_2 = entity.visible == null ? null : (entity.visible ? 1 : 0);
                if (tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, tmp_2);
                }
                // `enabled` is written to `shared`, the column that `setSelected` overwrites.
                final Integer tmp_3 = entity.enabled == null ? null : (entity.enabled ? 1 : 0);
                if (tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, tmp_3);
                }
                // `pinned` is written to `is_ext`.
                final Integer tmp_4 = entity.pinned == null ? null : (entity.pinned ? 1 : 0);
                if (tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, tmp_4);
                }
                // `dirty` is written to `is_favorite`, which `observeBySourceLanguage` filters on
                // with `= 1`.
                final Integer tmp_5 = entity.dirty == null ? null : (entity.dirty ? 1 : 0);
                if (tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, tmp_5);
                }
                // `position` and `wordCount` are primitives, so these two columns always receive a
                // number and never NULL; they go to `allWordCount` and `KnownWordCount`.
                statement.bindLong(15, entity.position);
                statement.bindLong(16, entity.wordCount);
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntry>(database) {
            @Override
            public String createQuery() {
                // The WHERE clause uses only the ID, so the other fields of the entry passed in
                // have no effect on which row is removed.
                return "DELETE FROM `category` WHERE `ID` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final CategoryEntry entity) {
                // Only rowId is bound; an entry whose rowId matches no row deletes nothing and
                // raises no error.
                statement.bindLong(1, entity.rowId);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntry>(database) {
            @Override
            public String createQuery() {
                // Rewrites every column, including `ID` itself, for the row found by the trailing
                // `WHERE ID = ?`. OR ABORT makes a constraint violation throw, which the calling
                // transaction turns into a rollback.
                return "UPDATE OR ABORT `category` SET `ID` = ?,`ext_id` = ?,`name` = ?,`author` = ?,`created` = ?,`learnlang` = ?,`motherlang` = ?,`usr_id` = ?,`selected` = ?,`user_cat` = ?,`locked` = ?,`shared` = ?,`is_ext` = ?,`is_favorite` = ?,`allWordCount` = ?,`KnownWordCount` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final CategoryEntry entity) {
                // Positions 1 to 16 repeat the insert binding exactly, so the row receives every
                // field of the entry, nulls included.
                statement.bindLong(1, entity.rowId);
                if (entity.extId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.extId);
                }
                if (entity.translation == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.translation);
                }
                if (entity.label == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.label);
                }
                if (entity.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.description);
                }
                if (entity.targetLanguage == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.targetLanguage);
                }
                if (entity.sourceLanguage == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.sourceLanguage);
                }
                if (entity.sourceText == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.sourceText);
                }
                final Integer tmp = entity.selected == null ? null : (entity.selected ? 1 : 0);
                if (tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, tmp);
                }
                final Integer tmp_1 = entity.expanded == null ? null : (entity.expanded ? 1 : 0);
                if (tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, tmp_1);
                }
                final Integer tmp_2 = entity.visible == null ? null : (entity.visible ? 1 : 0);
                if (tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, tmp_2);
                }
                final Integer tmp_3 = entity.enabled == null ? null : (entity.enabled ? 1 : 0);
                if (tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, tmp_3);
                }
                final Integer tmp_4 = entity.pinned == null ? null : (entity.pinned ? 1 : 0);
                if (tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, tmp_4);
                }
                final Integer tmp_5 = entity.dirty == null ? null : (entity.dirty ? 1 : 0);
                if (tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, tmp_5);
                }
                statement.bindLong(15, entity.position);
                statement.bindLong(16, entity.wordCount);
                // Position 17 is the WHERE key; with the same rowId at positions 1 and 17 the ID
                // column keeps its value, e.g. rowId 7 updates row 7 and leaves its ID at 7.
                statement.bindLong(17, entity.rowId);
            }
        };
        clearSelectedNotLangStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows whose `learnlang` is NULL are left untouched, because `NULL != 'x'` is NULL
                // rather than true; binding NULL as the argument likewise updates no rows.
                return "UPDATE category SET selected = 0 WHERE learnlang!=?";
            }
        };
        deleteUserCatStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows whose `user_cat` is NULL are not deleted, since `NULL = 0` is not true;
                // only stored 0 values match.
                return "DELETE FROM category WHERE user_cat=0";
            }
        };
        updateSharedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // First parameter is the value written to `shared`, second is the row ID; a
                // missing ID updates nothing.
                return "UPDATE category SET shared=? WHERE ID=?";
            }
        };
        selectByExtIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on `ext_id`, not on `learnlang`; binding NULL selects nothing, because
                // `ext_id = NULL` never holds in SQL.
                return "UPDATE category SET selected = 1 WHERE ext_id = ?";
            }
        };
        clearSelectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it touches every row in the table regardless of
                // language.
                return "UPDATE category SET selected = 0";
            }
        };
    }

    /**
     * Nothing runs until the returned Completable is subscribed, and each subscription inserts the
     * whole list again; conflicting rows are skipped by OR IGNORE, so a re-run over existing IDs
     * changes nothing.
     */
    @Override
    public Completable insertAll(final List<CategoryEntry> categories) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Throws `IllegalStateException` when called on the Android main thread unless the
                // database allows main-thread queries, so subscribers are expected to use a
                // background scheduler.
                db.assertNotMainThread();
                // The single transaction makes the batch all-or-nothing: if any insert throws,
                // `setTransactionSuccessful` is skipped and `endTransaction` rolls back the rows
                // already written.
                db.beginTransaction();
                try {
                    // The adapter acquires its compiled statement once, binds and executes it per
                    // entry, then releases it; an empty list runs no inserts and still commits.
                    insertionAdapter.insert(categories);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Always ends the transaction, committing only when it was marked successful;
                    // an exception thrown above reaches the subscriber as an `onError`.
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread and returns the integer in the first column of the
     * first row, ignoring further rows and columns. For example, `SELECT COUNT(*) FROM category`
     * over three rows yields 3, and a query returning no rows yields 0. The caller keeps ownership
     * of the query object, since it is not released here.
     */
    @Override
    public int countRaw(final SupportSQLiteQuery query) {
        // Guards against running while a suspending transaction is active on this thread, in which
        // case Room throws instead of querying.
        db.assertNotSuspendingTransaction();
        // `false` asks for the cursor as returned, without copying it into memory, and `null`
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final int _result;
            // A query that returns no rows makes `moveToFirst` false, which is why the default of
            // 0 is needed rather than reading an absent row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closes the cursor even if `getInt` throws, so a failed count does not leave the
            // cursor open.
            _cursor.close();
        }
    }

    /**
     * Despite its name, on subscription it deletes the row whose ID equals `category.rowId`, using
     * `deletionAdapter`; no row is inserted.
     */
    @Override
    public Completable insert(final CategoryEntry category) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // `handle` returns the number of rows removed, which is discarded, so a
                    // missing row completes normally with nothing deleted.
                    deletionAdapter.handle(category);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Runs immediately on the calling thread rather than returning a Completable, and passes the
     * entry to `updateAdapter`, so it overwrites the row with the same ID instead of removing it.
     */
    @Override
    public void delete(final CategoryEntry category) {
        // Both checks must pass before the transaction opens: no suspending transaction on this
        // thread and not the main thread, otherwise Room throws.
        db.assertNotSuspendingTransaction();
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // A missing ID updates zero rows and still commits; a constraint violation throws out
            // of this method after rolling back.
            updateAdapter.handle(category);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * On subscription this runs the INSERT OR IGNORE adapter. An entry whose ID already exists is
     * therefore skipped and the existing row is left unchanged, while rowId 0 adds a new row.
     */
    @Override
    public Completable update(final CategoryEntry category) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // The single-entry `insert` returns nothing here; whether the row was ignored
                    // cannot be seen by the caller.
                    insertionAdapter.insert(category);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * On subscription this sets `selected = 1` for every row whose `ext_id` equals the argument,
     * and it returns no rows. For example, if two rows share the ext_id passed in, both become
     * selected in one statement.
     */
    @Override
    public Completable getByTargetLanguage(final String targetLanguage) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Acquiring hands back the shared compiled statement, or a fresh one if it is
                // already in use elsewhere, so the release in the finally block is needed for it
                // to be reused.
                final SupportSQLiteStatement _stmt = selectByExtIdStatement.acquire();
                // A null argument binds SQL NULL, which matches no row, so the call completes
                // without changes.
                if (targetLanguage == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, targetLanguage);
                }
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // Returns the count of rows changed, which is discarded; zero matches is not
                    // treated as an error.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    // Release comes after `endTransaction` so the statement is not handed to
                    // another caller while this transaction still uses it.
                    selectByExtIdStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * On subscription this clears `selected` on every row whose `learnlang` differs from the
     * argument. With argument "de" and rows whose learnlang is "de", "en" and NULL, only the "en"
     * row is cleared.
     */
    @Override
    public Completable getBySourceLanguage(final String sourceLanguage) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = clearSelectedNotLangStatement.acquire();
                // Null binds SQL NULL, and `learnlang != NULL` is never true, so a null argument
                // clears nothing.
                if (sourceLanguage == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, sourceLanguage);
                }
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // The UPDATE runs as one statement inside the transaction, so all matching
                    // rows change together or, on error, none do.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    clearSelectedNotLangStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Reads the whole table synchronously on the calling thread into a new list, in whatever order
     * SQLite returns the rows; an empty table gives an empty list.
     */
    @Override
    public List<CategoryEntry> getAll() {
        final String _sql = "SELECT * FROM category";
        // Takes a query object from Room's pool sized for zero arguments; the finally block must
        // release it so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Looking up indexes by name lets the read survive column reordering, but a renamed or
            // missing column throws `IllegalArgumentException` before any row is read.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlang");
            final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "motherlang");
            final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "usr_id");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cat");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
            final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ext");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "allWordCount");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "KnownWordCount");
            // Pre-sizing to the cursor's row count avoids list regrowth; `getCount` forces the
            // cursor to count its rows first.
            final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
            // `moveToNext` starts before the first row, so the loop visits each row exactly once
            // and stops after the last.
            while (_cursor.moveToNext()) {
                final CategoryEntry _item;
                _item = new CategoryEntry();
                // ID is read with `getInt` into rowId, matching the int that the bind methods pass
                // to `bindLong`.
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                // NULL text columns stay null on the entry instead of becoming empty strings,
                // mirroring the null binds on the write path.
                if (_cursor.isNull(_cursorIndexOfExtId)) {
                    _item.extId = null;
                } else {
                    _item.extId = _cursor.getString(_cursorIndexOfExtId);
                }
                if (_cursor.isNull(_cursorIndexOfTranslation)) {
                    _item.translation = null;
                } else {
                    _item.translation = _cursor.getString(_cursorIndexOfTranslation);
                }
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _item.label = null;
                } else {
                    _item.label = _cursor.getString(_cursorIndexOfLabel);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.description = null;
                } else {
                    _item.description = _cursor.getString(_cursorIndexOfDescription);
                }
                if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                    _item.targetLanguage = null;
                } else {
                    _item.targetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
                    _item.sourceLanguage = null;
                } else {
                    _item.sourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfSourceText)) {
                    _item.sourceText = null;
                } else {
                    _item.sourceText = _cursor.getString(_cursorIndexOfSourceText);
                }
                // Flag columns are decoded in two steps: a NULL cell stays null, and any stored
                // number is true unless it is 0. For example, a stored 2 reads back as true, 0 as
                // false and NULL as null.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSelected)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSelected);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _item.selected = _tmp_1;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfExpanded)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
                }
                final Boolean _tmp_3;
                if (_tmp_2 == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmp_2 != 0;
                }
                _item.expanded = _tmp_3;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfVisible)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
                }
                final Boolean _tmp_5;
                if (_tmp_4 == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _tmp_4 != 0;
                }
                _item.visible = _tmp_5;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                final Boolean _tmp_7;
                if (_tmp_6 == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _tmp_6 != 0;
                }
                _item.enabled = _tmp_7;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfPinned)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfPinned);
                }
                final Boolean _tmp_9;
                if (_tmp_8 == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _tmp_8 != 0;
                }
                _item.pinned = _tmp_9;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfDirty)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfDirty);
                }
                final Boolean _tmp_11;
                if (_tmp_10 == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _tmp_10 != 0;
                }
                _item.dirty = _tmp_11;
                // The two count columns are read as plain ints with no NULL check, filling the
                // primitive fields.
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _item.wordCount = _cursor.getInt(_cursorIndexOfWordCount);
                _result.add(_item);
            }
            // Returns the filled list; the cursor and query are released in the finally block
            // whether or not mapping threw.
            return _result;
        } finally {
            // Closing the cursor before releasing the statement means the pooled query is not
            // reused while a cursor still refers to it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * On subscription this clears `selected` on every row and returns nothing, despite the
     * method's name.
     */
    @Override
    public Completable getFirst() {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = clearSelectionStatement.acquire();
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // Affects every row in one UPDATE; an empty table simply updates zero rows.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    clearSelectionStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Returns rows whose `learnlang` equals the argument, ordered by `ext_id`. A Single emits once
     * per subscription and does not watch the table for later changes.
     */
    @Override
    public Single<List<CategoryEntry>> observeByTargetLanguage(final String targetLanguage) {
        // In SQLite's ascending order NULL values sort before text, so rows without an `ext_id`
        // come first.
        final String _sql = "SELECT * FROM category WHERE learnlang=? ORDER BY ext_id";
        // Arguments are bound once, here, at call time; every later subscription reruns the query
        // with this same value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds SQL NULL, and `learnlang = NULL` never matches, so the Single
        // emits an empty list.
        if (targetLanguage == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, targetLanguage);
        }
        // `createSingle` defers the callable until subscription, and an exception thrown inside it
        // is delivered as `onError`; the query runs on whichever thread subscribes.
        return RxRoom.createSingle(new Callable<List<CategoryEntry>>() {
            @Override
            public List<CategoryEntry> call() {
                // Cursor is not copied, so it is read directly; it is closed in the finally block,
                // while the statement itself stays alive for later subscriptions.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "KnownWordCount");
                    // Rows map exactly as in `getAll`; no match yields an empty list rather than
                    // an error.
                    final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntry _item;
                        _item = new CategoryEntry();
                        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _item.extId = null;
                        } else {
                            _item.extId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTranslation)) {
                            _item.translation = null;
                        } else {
                            _item.translation = _cursor.getString(_cursorIndexOfTranslation);
                        }
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _item.label = null;
                        } else {
                            _item.label = _cursor.getString(_cursorIndexOfLabel);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _item.targetLanguage = null;
                        } else {
                            _item.targetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
                            _item.sourceLanguage = null;
                        } else {
                            _item.sourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceText)) {
                            _item.sourceText = null;
                        } else {
                            _item.sourceText = _cursor.getString(_cursorIndexOfSourceText);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfSelected)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        }
                        final Boolean _tmp_1;
                        if (_tmp == null) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _tmp != 0;
                        }
                        _item.selected = _tmp_1;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpanded)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
                        }
                        final Boolean _tmp_3;
                        if (_tmp_2 == null) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _tmp_2 != 0;
                        }
                        _item.expanded = _tmp_3;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        final Boolean _tmp_5;
                        if (_tmp_4 == null) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _tmp_4 != 0;
                        }
                        _item.visible = _tmp_5;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        final Boolean _tmp_7;
                        if (_tmp_6 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_6 != 0;
                        }
                        _item.enabled = _tmp_7;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPinned)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfPinned);
                        }
                        final Boolean _tmp_9;
                        if (_tmp_8 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_8 != 0;
                        }
                        _item.pinned = _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfDirty)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfDirty);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _item.dirty = _tmp_11;
                        _item.position = _cursor.getInt(_cursorIndexOfPosition);
                        _item.wordCount = _cursor.getInt(_cursorIndexOfWordCount);
                        _result.add(_item);
                    }
                    // The list is newly built on each subscription, so changes a subscriber makes
                    // to it do not affect other subscriptions.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is garbage-collected, because
            // it must stay bound and usable for every subscription until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Despite its name, on subscription it updates each entry's existing row by ID and inserts
     * nothing. Entries whose ID has no row are passed over with zero rows changed.
     */
    @Override
    public Completable replaceAll(final List<CategoryEntry> categories) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // `handleMultiple` runs the UPDATE once per entry and sums the changed rows,
                    // which is discarded. An OR ABORT failure on, say, the third entry throws and
                    // the transaction rolls back the first two updates as well.
                    updateAdapter.handleMultiple(categories);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Runs synchronously. It writes the flag into the `shared` column of the row with this ID, as
     * 1 for true and 0 for false, and leaves `selected` unchanged. An unknown ID updates nothing.
     */
    @Override
    public void setSelected(final int id, final boolean selected) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateSharedStatement.acquire();
        // Argument index 1 holds the flag and 2 holds the ID, matching the order of `shared=?` and
        // `ID=?` in the statement.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, selected ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // Executes inside the transaction, so the change is committed only if it completes;
            // the statement is released after the transaction ends.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateSharedStatement.release(_stmt);
        }
    }

    /**
     * On subscription this deletes every row with `user_cat = 0` and returns nothing, despite the
     * name; it counts nothing.
     */
    @Override
    public Completable getSelectedCount() {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = deleteUserCatStatement.acquire();
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // The number of deleted rows is discarded; an empty match completes normally.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    deleteUserCatStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Looks up one row by primary key and emits it once. When no row has that ID, the Single fails
     * with `EmptyResultSetException` instead of emitting null.
     */
    @Override
    public Single<CategoryEntry> findById(final int id) {
        final String _sql = "SELECT * FROM category WHERE ID=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound here, once; every subscription repeats the lookup for this same id.
        _statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable<CategoryEntry>() {
            @Override
            public CategoryEntry call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "KnownWordCount");
                    final CategoryEntry _result;
                    // Only the first row is mapped; since `ID` is the key, at most one row is
                    // expected anyway.
                    if (_cursor.moveToFirst()) {
                        _result = new CategoryEntry();
                        _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _result.extId = null;
                        } else {
                            _result.extId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTranslation)) {
                            _result.translation = null;
                        } else {
                            _result.translation = _cursor.getString(_cursorIndexOfTranslation);
                        }
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _result.label = null;
                        } else {
                            _result.label = _cursor.getString(_cursorIndexOfLabel);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _result.description = null;
                        } else {
                            _result.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _result.targetLanguage = null;
                        } else {
                            _result.targetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
                            _result.sourceLanguage = null;
                        } else {
                            _result.sourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceText)) {
                            _result.sourceText = null;
                        } else {
                            _result.sourceText = _cursor.getString(_cursorIndexOfSourceText);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfSelected)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        }
                        final Boolean _tmp_1;
                        if (_tmp == null) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _tmp != 0;
                        }
                        _result.selected = _tmp_1;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpanded)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
                        }
                        final Boolean _tmp_3;
                        if (_tmp_2 == null) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _tmp_2 != 0;
                        }
                        _result.expanded = _tmp_3;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        final Boolean _tmp_5;
                        if (_tmp_4 == null) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _tmp_4 != 0;
                        }
                        _result.visible = _tmp_5;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        final Boolean _tmp_7;
                        if (_tmp_6 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_6 != 0;
                        }
                        _result.enabled = _tmp_7;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPinned)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfPinned);
                        }
                        final Boolean _tmp_9;
                        if (_tmp_8 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_8 != 0;
                        }
                        _result.pinned = _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfDirty)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfDirty);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _result.dirty = _tmp_11;
                        _result.position = _cursor.getInt(_cursorIndexOfPosition);
                        _result.wordCount = _cursor.getInt(_cursorIndexOfWordCount);
                    } else {
                        // No row leaves the result null, which is then turned into an error below,
                        // because RxJava Singles may not emit null.
                        _result = null;
                    }
                    if (_result == null) {
                        // The message carries the SQL text from `getSql`, with the placeholder
                        // still in place, not the id value.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    // Reached only with a fully mapped entry, since the null case threw above.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits once, per subscription, the rows whose `is_favorite` equals 1 and whose `learnlang`
     * equals the argument. The argument is compared with `learnlang`, not `motherlang`.
     */
    @Override
    public Single<List<CategoryEntry>> observeBySourceLanguage(final String sourceLanguage) {
        // The filter needs exactly 1. A row holding 2 in `is_favorite` is skipped here even though
        // the mapping code would read it back as `dirty == true`, and a NULL there is skipped too.
        final String _sql = "SELECT * from category WHERE is_favorite=1 AND learnlang=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds SQL NULL, which matches nothing, so the result is an empty list.
        if (sourceLanguage == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sourceLanguage);
        }
        return RxRoom.createSingle(new Callable<List<CategoryEntry>>() {
            @Override
            public List<CategoryEntry> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "KnownWordCount");
                    // Row order is unspecified because the query has no ORDER BY; callers needing
                    // a stable order must sort the list.
                    final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntry _item;
                        _item = new CategoryEntry();
                        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _item.extId = null;
                        } else {
                            _item.extId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTranslation)) {
                            _item.translation = null;
                        } else {
                            _item.translation = _cursor.getString(_cursorIndexOfTranslation);
                        }
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _item.label = null;
                        } else {
                            _item.label = _cursor.getString(_cursorIndexOfLabel);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _item.targetLanguage = null;
                        } else {
                            _item.targetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
                            _item.sourceLanguage = null;
                        } else {
                            _item.sourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceText)) {
                            _item.sourceText = null;
                        } else {
                            _item.sourceText = _cursor.getString(_cursorIndexOfSourceText);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfSelected)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        }
                        final Boolean _tmp_1;
                        if (_tmp == null) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _tmp != 0;
                        }
                        _item.selected = _tmp_1;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpanded)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
                        }
                        final Boolean _tmp_3;
                        if (_tmp_2 == null) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _tmp_2 != 0;
                        }
                        _item.expanded = _tmp_3;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        final Boolean _tmp_5;
                        if (_tmp_4 == null) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _tmp_4 != 0;
                        }
                        _item.visible = _tmp_5;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        final Boolean _tmp_7;
                        if (_tmp_6 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_6 != 0;
                        }
                        _item.enabled = _tmp_7;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPinned)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfPinned);
                        }
                        final Boolean _tmp_9;
                        if (_tmp_8 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_8 != 0;
                        }
                        _item.pinned = _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfDirty)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfDirty);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _item.dirty = _tmp_11;
                        _item.position = _cursor.getInt(_cursorIndexOfPosition);
                        _item.wordCount = _cursor.getInt(_cursorIndexOfWordCount);
                        _result.add(_item);
                    }
                    // An empty list is a valid emission here, unlike `findById`, which fails on no
                    // match.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Keeps the bound query alive across repeated subscriptions and returns it to Room's
            // pool only when this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches rows whose `selected` is 1 and emits a fresh list each time the `category` table is
     * invalidated, starting with an initial emission on subscription. Writes through this class
     * such as `getByTargetLanguage` or `getFirst` therefore trigger a re-query.
     */
    @Override
    public Flowable<List<CategoryEntry>> observeAll() {
        // Only stored 1 counts as selected here, so a row holding another nonzero value is left
        // out, although mapping would read it as true.
        final String _sql = "SELECT * FROM category WHERE selected=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The same database instance as `db`, passed to `createFlowable` so it can register an
        // invalidation observer on it.
        final RoomDatabase database = db;
        // The names listed here decide which table changes cause a re-query; if the query ever
        // reads another table, that table must be added or its changes are missed.
        final String[] tables = {"category"};
        // Runs again on every invalidation, not once, so each emission reflects the table state at
        // that moment.
        final Callable<List<CategoryEntry>> callable = new Callable<List<CategoryEntry>>() {
            @Override
            public List<CategoryEntry> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "KnownWordCount");
                    // Mapping matches the other readers field for field; an empty selection emits
                    // an empty list rather than completing the Flowable.
                    final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntry _item;
                        _item = new CategoryEntry();
                        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _item.extId = null;
                        } else {
                            _item.extId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTranslation)) {
                            _item.translation = null;
                        } else {
                            _item.translation = _cursor.getString(_cursorIndexOfTranslation);
                        }
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _item.label = null;
                        } else {
                            _item.label = _cursor.getString(_cursorIndexOfLabel);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _item.targetLanguage = null;
                        } else {
                            _item.targetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
                            _item.sourceLanguage = null;
                        } else {
                            _item.sourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfSourceText)) {
                            _item.sourceText = null;
                        } else {
                            _item.sourceText = _cursor.getString(_cursorIndexOfSourceText);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfSelected)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        }
                        final Boolean _tmp_1;
                        if (_tmp == null) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _tmp != 0;
                        }
                        _item.selected = _tmp_1;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpanded)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
                        }
                        final Boolean _tmp_3;
                        if (_tmp_2 == null) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _tmp_2 != 0;
                        }
                        _item.expanded = _tmp_3;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        final Boolean _tmp_5;
                        if (_tmp_4 == null) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _tmp_4 != 0;
                        }
                        _item.visible = _tmp_5;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        final Boolean _tmp_7;
                        if (_tmp_6 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_6 != 0;
                        }
                        _item.enabled = _tmp_7;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPinned)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfPinned);
                        }
                        final Boolean _tmp_9;
                        if (_tmp_8 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_8 != 0;
                        }
                        _item.pinned = _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfDirty)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfDirty);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _item.dirty = _tmp_11;
                        _item.position = _cursor.getInt(_cursorIndexOfPosition);
                        _item.wordCount = _cursor.getInt(_cursorIndexOfWordCount);
                        _result.add(_item);
                    }
                    // Each run builds a new list, so earlier emissions are not changed by later
                    // ones.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Since the Flowable can rerun the callable for as long as it lives, the pooled query
            // is released only once the callable itself is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // Re-runs the query on the database's executor whenever the category table changes
        return RxRoom.createFlowable(database, false, tables, callable);
    }
}
