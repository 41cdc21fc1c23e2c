package app.words;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import database.e0_2;
import database.g0_2;
import database.o_2;
import database.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Points store one value per language column for each word. PointRepository compares these values
 * with its state constants.
 */
public final class PointDaoImpl implements PointDao {
  public final z_2 database;

  public final o_2<PointEntry> insertionAdapter;

  public final g0_2 resetStatement;

  public PointDaoImpl(final z_2 database) {
    this.database = database;
    this.insertionAdapter = new o_2<PointEntry>(database) {
      @Override
      public String c() {
        // Binding 0 here makes nullif yield NULL, so SQLite fills pointid. On a constraint
        // conflict the whole existing row is replaced.
        return "INSERT OR REPLACE INTO `points` (`pointid`,`ext_id`,`cat_id`,`en`,`zh`,`es`,`hi`,`pt`,`ru`,`ja`,`fr`,`de`,`ko`,`tr`,`it`,`he`,`ar`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(h1.e_2 stmt, PointEntry value) {
        stmt.M0(1, 0);
        if (value.extId == null) {
          stmt.i0(2);
        } else {
          stmt.P(2, value.extId);
        }
        // The entry's value lands in cat_id. Every language column starts at 0, the state
        // observeUnpracticed selects.
        stmt.M0(3, value.value);
        stmt.M0(4, 0);
        stmt.M0(5, 0);
        stmt.M0(6, 0);
        stmt.M0(7, 0);
        stmt.M0(8, 0);
        stmt.M0(9, 0);
        stmt.M0(10, 0);
        stmt.M0(11, 0);
        stmt.M0(12, 0);
        stmt.M0(13, 0);
        stmt.M0(14, 0);
        stmt.M0(15, 0);
        stmt.M0(16, 0);
        stmt.M0(17, 0);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.resetStatement = new g0_2(database) {
      @Override
      public String c() {
        // OR IGNORE skips words whose row would conflict with an existing point, so existing
        // language values survive and only missing rows are added.
        final String _query = "INSERT OR IGNORE INTO points (ext_id,cat_id) SELECT ext_id,cat_id FROM words";
        return _query;
      }
    };
  }

  // maps the current cursor row to a Word, skipping columns the query did not return
  public static Word readWord(PointDaoImpl dao, Cursor cursor) {
    final int _cursorIndexOfWordId = cursor.getColumnIndex("wordid");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("cat_id");
    final int _cursorIndexOfExtId = cursor.getColumnIndex("ext_id");
    final int _cursorIndexOfWord = cursor.getColumnIndex("word");
    final int _cursorIndexOfDefinition = cursor.getColumnIndex("definition");
    final int _cursorIndexOfPronounce = cursor.getColumnIndex("pronounce");
    final int _cursorIndexOfIsDeleting = cursor.getColumnIndex("isDeleting");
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
    if (_cursorIndexOfIsDeleting != -1) {
      // Any nonzero integer reads as true. checked is never read from the cursor and stays false.
      _entity.isDeleting = cursor.getInt(_cursorIndexOfIsDeleting) != 0;
    }
    return _entity;
  }

  @Override
  public void insert(final PointEntry point) {
    this.database.b();
    database.a();
    database.g();
    try {
      insertionAdapter.g(point);
      database.l();
    } finally {
      // This runs even when the insert throws, so the closing call is never skipped.
      database.h();
    }
  }

  @Override
  public cd.a_2 reset() {
    return new kd.c_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final h1.e_2 _stmt = resetStatement.a();
        database.a();
        database.g();
        try {
          _stmt.g1();
          database.l();
          return null;
        } finally {
          // Both calls sit in finally so they run even when execution throws.
          database.h();
          resetStatement.d(_stmt);
        }
      }
    });
  }

  @Override
  public cd.m_2<List<Word>> observeWords(final h1.d_2 query) {
    return e0_2.a(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = g1.c_2.c(database, query, false, null);
        try {
          // The row count only sizes the list. Words keep the cursor's order.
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
  public cd.m_2<Integer> observeCount(final h1.d_2 query) {
    return e0_2.a(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = g1.c_2.c(database, query, false, null);
        try {
          final Integer _result;
          // No row and a NULL first column both become null. That null is then turned into
          // EmptyResultSetException, so subscribers get an error, never a null count.
          if(_cursor.moveToFirst()) {
            if(_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + query.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int count(final h1.d_2 query) {
    database.b();
    final Cursor _cursor = g1.c_2.c(database, query, false, null);
    try {
      final int _result;
      // Yields 0 when the query returns no row. The cursor is closed on every path.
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

  @Override
  public int countRaw(final h1.d_2 query) {
    database.b();
    final Cursor _cursor = g1.c_2.c(database, query, false, null);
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
