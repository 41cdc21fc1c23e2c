/*
 * Provides Room-style data access for the `words` table: inserting words while skipping
 * conflicting rows, deleting them by id, reading word lists through caller-supplied queries, and
 * counting words. Write methods wrap the insertion or deletion adapter in a database transaction
 * that commits only if the adapter call returns normally. Methods returning Completable or Single
 * only build deferred work, and the database is touched once a subscriber arrives. Both list reads
 * go through mapCursorToWord, and the two Single counting methods turn a missing or NULL count
 * into an EmptyResultSetException.
 */
package app.words;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WordDao2 implements WordDao {
    /**
     * Shared by insert and insertAll; one adapter compiles its INSERT statement for every row
     * written.
     */
    public final EntityInsertionAdapter<Word> __insertAdapter;
    /**
     * Used only by deleteAll; it deletes rows by primary key.
     */
    public final EntityDeletionOrUpdateAdapter<Word> __deleteAdapter;
    public final RoomDatabase database;

    public WordDao2(RoomDatabase __database) {
        this.database = __database;
        this.__insertAdapter = new EntityInsertionAdapter<Word>(__database) {

            @Override
            public String createQuery() {
                // nullif turns a wordId of 0 into NULL before it is stored. OR IGNORE makes SQLite
                // skip a row that breaks a constraint instead of failing the statement, so
                // inserting the same word twice leaves the first row in place.
                return "INSERT OR IGNORE INTO `words` (`wordid`,`cat_id`,`ext_id`,`word`,`definition`,`pronounce`,`isDeleting`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Word entity) {

                // Bind positions are 1-based and follow the column order in the INSERT text, so
                // this binding is the `wordid` value that nullif checks.
                statement.bindLong(1, entity.wordId);

                // Android's bindString does not accept null, so each nullable string goes through
                // bindNull instead.
                if (entity.categoryId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.categoryId);
                }

                if (entity.extId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.extId);
                }

                if (entity.word == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.word);
                }

                if (entity.definition == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.definition);
                }

                if (entity.pronounce == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.pronounce);
                }

                // The boolean is stored as 1 or 0, and mapCursorToWord reads any non-zero value
                // back as true.
                statement.bindLong(7, entity.isDeleting ? 1 : 0);
            }
        };
        this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<Word>(__database) {

            @Override
            public String createQuery() {
                // Only the primary key identifies the row; the other Word fields play no part in
                // the delete.
                return "DELETE FROM `words` WHERE `wordid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Word entity) {
                statement.bindLong(1, entity.wordId);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final Word word) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful is reached only if the insert did not throw, and endTransaction
        // in finally then commits; after an exception it rolls back.
        try {
            this.__insertAdapter.insert(word);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Completable insertAll(final List<Word> words) {
        // The callable runs on subscription, on the subscribing thread or scheduler. An exception
        // inside it becomes onError, and the null return signals completion.
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                WordDao2.this.database.beginTransaction();
                try {
                    // The whole list goes in within one transaction: either every row is written
                    // (conflicting rows skipped) or, on an exception, none are.
                    __insertAdapter.insert(words);
                    WordDao2.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    WordDao2.this.database.endTransaction();
                }
            }
        });
    }


    @Override
    public Completable deleteAll(final List<Word> words) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                WordDao2.this.database.beginTransaction();
                try {
                    // handleMultiple runs the DELETE once per word. Its row count is discarded, so
                    // words that are not in the table raise no error.
                    __deleteAdapter.handleMultiple(words);
                    WordDao2.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    WordDao2.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<Word>> observeWords(final SupportSQLiteQuery query) {
        // Room runs the query only on subscription and emits the full list once, so later changes
        // to the table are not pushed.
        return RxRoom.createSingle(new Callable<List<Word>>() {
            @Override
            public List<Word> call() throws Exception {
                // The caller's query is run as given, and its columns decide which Word fields can
                // be filled.
                final Cursor _cursor = DBUtil.query(WordDao2.this.database, query, false, null);
                try {
                    // The list is pre-sized to the row count; an empty result gives an empty list,
                    // not an error.
                    final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Word _item = mapCursorToWord(WordDao2.this, _cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }




    @Override
    public int countRaw(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            // Returns the first column of the first row, or 0 when the query yields no row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
        }
    }


    @Override
    public Single<Integer> observeCount() {
        // Counts the words whose category row has selected=1. The statement takes no arguments and
        // is acquired once, at call time, not at subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(wordid) FROM words JOIN category ON category.ext_id=cat_id WHERE selected=1",
                0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // A missing row or a NULL count becomes an EmptyResultSetException, which
                    // fails the Single instead of emitting a value.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement goes back to Room only when the callable is finalized, so
            // repeated subscriptions to one Single reuse the same statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int count(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            // Same rule as countRaw: first column of the first row, else 0.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
        }

    }


    @Override
    public Single<Integer> countByCategory(final String categoryId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(wordid) FROM words JOIN category ON category.ext_id=cat_id WHERE cat_id=?", 1);
        int _argIndex = 1;
        // A null categoryId binds SQL NULL, and `cat_id=NULL` matches no row, so the count is 0.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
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
     * Columns are looked up by name, and getColumnIndex gives -1 for an absent one. That field
     * then keeps its default: for example, a query selecting only wordid and word returns Words
     * with null definition and isDeleting false.
     */
    public static Word mapCursorToWord(final WordDao2 impl, final Cursor cursor) {

        final int _cursorIndexOfWordId = cursor.getColumnIndex("wordid");
        final int _cursorIndexOfCategoryId = cursor.getColumnIndex("cat_id");
        final int _cursorIndexOfExtId = cursor.getColumnIndex("ext_id");
        final int _cursorIndexOfWord = cursor.getColumnIndex("word");
        final int _cursorIndexOfDefinition = cursor.getColumnIndex("definition");
        final int _cursorIndexOfPronounce = cursor.getColumnIndex("pronounce");
        final int _cursorIndexOfIsDeleting = cursor.getColumnIndex("isDeleting");
        final Word _item = new Word();
        if (_cursorIndexOfWordId != -1) {
            _item.wordId = cursor.getInt(_cursorIndexOfWordId);
        }
        if (_cursorIndexOfCategoryId != -1) {
            if (cursor.isNull(_cursorIndexOfCategoryId)) {
                _item.categoryId = null;
            } else {
                _item.categoryId = cursor.getString(_cursorIndexOfCategoryId);
            }
        }
        if (_cursorIndexOfExtId != -1) {
            if (cursor.isNull(_cursorIndexOfExtId)) {
                _item.extId = null;
            } else {
                _item.extId = cursor.getString(_cursorIndexOfExtId);
            }
        }
        if (_cursorIndexOfWord != -1) {
            if (cursor.isNull(_cursorIndexOfWord)) {
                _item.word = null;
            } else {
                _item.word = cursor.getString(_cursorIndexOfWord);
            }
        }
        if (_cursorIndexOfDefinition != -1) {
            if (cursor.isNull(_cursorIndexOfDefinition)) {
                _item.definition = null;
            } else {
                _item.definition = cursor.getString(_cursorIndexOfDefinition);
            }
        }
        if (_cursorIndexOfPronounce != -1) {
            if (cursor.isNull(_cursorIndexOfPronounce)) {
                _item.pronounce = null;
            } else {
                _item.pronounce = cursor.getString(_cursorIndexOfPronounce);
            }
        }
        if (_cursorIndexOfIsDeleting != -1) {
            _item.isDeleting = cursor.getInt(_cursorIndexOfIsDeleting) != 0;
        }
        return _item;
    }

}
