/*
 * Implements PointDao by hand over a RoomDatabase. Each method opens a cursor or a prepared
 * statement, maps the result, and closes it in a finally block. insert goes through an
 * EntityInsertionAdapter inside a transaction. reset runs one shared INSERT…SELECT that copies
 * every word's ext_id and cat_id into points; OR IGNORE skips rows that hit a constraint. The
 * query methods take SQL built by PointRepository, so the column set varies and readWord maps only
 * the columns a cursor has. observeWords, observeCount and reset defer their work until
 * subscription; count and countRaw run at once on the caller's thread.
 */
package app.words;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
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

public final class PointDaoImpl implements PointDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<PointEntry> insertionAdapter;

  public final SharedSQLiteStatement resetStatement;

  public PointDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Binds 17 parameters for each PointEntry. OR REPLACE means a row that clashes with an
    // existing one replaces it, zeroing its stored scores.
    this.insertionAdapter = new EntityInsertionAdapter<PointEntry>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `points` (`pointid`,`ext_id`,`cat_id`,`en`,`zh`,`es`,`hi`,`pt`,`ru`,`ja`,`fr`,`de`,`ko`,`tr`,`it`,`he`,`ar`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointEntry value) {
        // Binding 0 into nullif(?, 0) always hands NULL to the pointid column, so the caller never
        // chooses the id.
        stmt.bindLong(1, 0);
        if (value.extId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.extId);
        }
        // Parameter 3 is the cat_id column, so value lands there.
        stmt.bindLong(3, value.value);
        // Parameters 4 to 17 are the 14 language columns, from en to ar; all start at 0, so a new
        // row is unseen in every language.
        stmt.bindLong(4, 0);
        stmt.bindLong(5, 0);
        stmt.bindLong(6, 0);
        stmt.bindLong(7, 0);
        stmt.bindLong(8, 0);
        stmt.bindLong(9, 0);
        stmt.bindLong(10, 0);
        stmt.bindLong(11, 0);
        stmt.bindLong(12, 0);
        stmt.bindLong(13, 0);
        stmt.bindLong(14, 0);
        stmt.bindLong(15, 0);
        stmt.bindLong(16, 0);
        stmt.bindLong(17, 0);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // SharedSQLiteStatement compiles this SQL once and lends it out through acquire and release,
    // so reset must hand it back after each use.
    this.resetStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR IGNORE INTO points (ext_id,cat_id) SELECT ext_id,cat_id FROM words";
        return _query;
      }
    };
  }

  // maps the current cursor row to a Word, skipping columns the query did not return
  public static Word readWord(PointDaoImpl dao, Cursor cursor) {
    // Column indices are looked up again for each row. A result of -1 means the query lacks that
    // column, and the field keeps its default of 0, null or false.
    final int _cursorIndexOfWordId = cursor.getColumnIndex("wordid");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("cat_id");
    final int _cursorIndexOfExtId = cursor.getColumnIndex("ext_id");
    final int _cursorIndexOfWord = cursor.getColumnIndex("word");
    final int _cursorIndexOfDefinition = cursor.getColumnIndex("definition");
    final int _cursorIndexOfPronounce = cursor.getColumnIndex("pronounce");
    final int _cursorIndexOfIsDeleting = cursor.getColumnIndex("isDeleting");
    // checked is never read from the cursor, so every Word built here has checked false.
    final Word _entity = new Word();
    if (_cursorIndexOfWordId != -1) {
      _entity.wordId = cursor.getInt(_cursorIndexOfWordId);
    }
    if (_cursorIndexOfCategoryId != -1) {
      _entity.categoryId = cursor.isNull(_cursorIndexOfCategoryId) ? null : cursor.getString(_cursorIndexOfCategoryId);
    }
    if (_cursorIndexOfExtId != -1) {
      _entity.extId = cursor.isNull(_cursorIndexOfExtId) ? null : cursor.getString(_cursorIndexOfExtId);
    }
    if (_cursorIndexOfWord != -1) {
      _entity.word = cursor.isNull(_cursorIndexOfWord) ? null : cursor.getString(_cursorIndexOfWord);
    }
    if (_cursorIndexOfDefinition != -1) {
      _entity.definition = cursor.isNull(_cursorIndexOfDefinition) ? null : cursor.getString(_cursorIndexOfDefinition);
    }
    if (_cursorIndexOfPronounce != -1) {
      _entity.pronounce = cursor.isNull(_cursorIndexOfPronounce) ? null : cursor.getString(_cursorIndexOfPronounce);
    }
    // isDeleting is stored as an integer; any nonzero value reads as true, e.g. 2 gives true.
    if (_cursorIndexOfIsDeleting != -1) {
      _entity.isDeleting = cursor.getInt(_cursorIndexOfIsDeleting) != 0;
    }
    return _entity;
  }

  @Override
  public void insert(final PointEntry point) {
    // Must run off the main thread and outside a suspending transaction. The row commits only if
    // insertionAdapter.insert returns; if it throws, endTransaction without
    // setTransactionSuccessful rolls back.
    this.database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(point);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Completable reset() {
    // CompletableFromCallable delays the statement until subscription. If the subscriber runs on
    // the main thread, assertNotMainThread makes the Completable fail.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = resetStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeInsert();
          database.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction comes before release, so the statement is given back even when
          // executeInsert throws.
          database.endTransaction();
          resetStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<Word>> observeWords(final SupportSQLiteQuery query) {
    // RxRoom.createSingle runs the callable on subscription. The list is sized to the row count
    // and gets one Word per row; it is empty, not an error, when nothing matches.
    return RxRoom.createSingle(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item = PointDaoImpl.readWord(PointDaoImpl.this, _cursor);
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
  public Single<Integer> observeCount(final SupportSQLiteQuery query) {
    // Reads only column 0 of the first row, e.g. the value of a COUNT.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if(_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A cursor with no row, or a NULL first column, fails the Single with
          // EmptyResultSetException instead of emitting. sumOf's CASE exists to avoid a NULL here.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs synchronously on the caller's thread and reads column 0 of the first row. An empty cursor
   * gives 0, so no-match and a stored 0 look alike.
   */
  @Override
  public int count(final SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same body as count. PointRepository.setPointValue sends its UPDATE statements through here and
   * ignores the returned int.
   */
  @Override
  public int countRaw(final SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
