package app.words;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import database.b0_2;
import database.c0_2;
import database.d0_2;
import database.e0_2;
import database.g0_2;
import database.o_2;
import database.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ld.q_2;

/**
 * DAO over the `category` table. Entity fields and columns are paired by position, not by name:
 * rowId→ID, extId→ext_id, translation→name, label→author, description→created,
 * targetLanguage→learnlang, sourceLanguage→motherlang, sourceText→usr_id, selected→selected,
 * expanded→user_cat, visible→locked, enabled→shared, pinned→is_ext, dirty→is_favorite,
 * position→allWordCount, wordCount→KnownWordCount. Every SQL string, binder and reader in this
 * class must keep this same pairing.
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final z_2 db;
    public final o_2<CategoryEntry> insertionAdapter;
    public final e1.n_2<CategoryEntry> deletionAdapter;
    public final e1.n_2<CategoryEntry> updateAdapter;
    /**
     * Holds the statement that sets selected = 0 wherever learnlang differs from the argument.
     */
    public final g0_2 clearSelectedNotLangStatement;
    /**
     * Holds the DELETE of every row whose user_cat is 0.
     */
    public final g0_2 deleteUserCatStatement;
    /**
     * Holds the statement that writes `shared` for one ID.
     */
    public final g0_2 updateSharedStatement;
    /**
     * Holds the statement that sets selected = 1 for a given ext_id.
     */
    public final g0_2 selectByExtIdStatement;
    /**
     * Holds the statement that resets selected to 0 across the whole table.
     */
    public final g0_2 clearSelectionStatement;

    public CategoryDaoImpl(final z_2 database) {
        db = database;
        insertionAdapter = new o_2<CategoryEntry>(database) {
            @Override
            public String c() {
                // nullif(?, 0) stores a rowId of 0 as NULL rather than 0, so 0 means "no ID yet",
                // while rowId 7 is stored as 7. INSERT OR IGNORE skips a row that clashes with an
                // existing key and raises no error, so a batch keeps going past duplicates.
                return "INSERT OR IGNORE INTO `category` (`ID`,`ext_id`,`name`,`author`,`created`,`learnlang`,`motherlang`,`usr_id`,`selected`,`user_cat`,`locked`,`shared`,`is_ext`,`is_favorite`,`allWordCount`,`KnownWordCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final h1.e_2 statement,
                          final CategoryEntry entity) {
                // Parameter numbers follow the column list in c(). For example, 1 is ID, 3 is
                // `name` (filled from translation) and 16 is KnownWordCount. Adding or moving a
                // column means renumbering every bind after it.
                statement.M0(1, entity.rowId);
                // Null references take a separate call, so P only ever receives a non-null string.
                if (entity.extId == null) {
                    statement.i0(2);
                } else {
                    statement.P(2, entity.extId);
                }
                if (entity.translation == null) {
                    statement.i0(3);
                } else {
                    statement.P(3, entity.translation);
                }
                if (entity.label == null) {
                    statement.i0(4);
                } else {
                    statement.P(4, entity.label);
                }
                if (entity.description == null) {
                    statement.i0(5);
                } else {
                    statement.P(5, entity.description);
                }
                if (entity.targetLanguage == null) {
                    statement.i0(6);
                } else {
                    statement.P(6, entity.targetLanguage);
                }
                if (entity.sourceLanguage == null) {
                    statement.i0(7);
                } else {
                    statement.P(7, entity.sourceLanguage);
                }
                if (entity.sourceText == null) {
                    statement.i0(8);
                } else {
                    statement.P(8, entity.sourceText);
                }
                // The nullable Boolean keeps three states. Null takes the other branch, true binds
                // 1 and false binds 0.
                final Integer tmp = entity.selected == null ? null : (entity.selected ? 1 : 0);
                if (tmp == null) {
                    statement.i0(9);
                } else {
                    statement.M0(9, tmp);
                }
                final Integer tmp_1 = entity.expanded == null ? null : (entity.expanded ? 1 : 0);
                if (tmp_1 == null) {
                    statement.i0(10);
                } else {
                    statement.M0(10, tmp_1);
                }
                final Integer tmp_2 = entity.visible == null ? null : (entity.visible ? 1 : 0);
                if (tmp_2 == null) {
                    statement.i0(11);
                } else {
                    statement.M0(11, tmp_2);
                }
                final Integer tmp_3 = entity.enabled == null ? null : (entity.enabled ? 1 : 0);
                if (tmp_3 == null) {
                    statement.i0(12);
                } else {
                    statement.M0(12, tmp_3);
                }
                final Integer tmp_4 = entity.pinned == null ? null : (entity.pinned ? 1 : 0);
                if (tmp_4 == null) {
                    statement.i0(13);
                } else {
                    statement.M0(13, tmp_4);
                }
                final Integer tmp_5 = entity.dirty == null ? null : (entity.dirty ? 1 : 0);
                if (tmp_5 == null) {
                    statement.i0(14);
                } else {
                    statement.M0(14, tmp_5);
                }
                // position and wordCount are bound with no null branch.
                statement.M0(15, entity.position);
                statement.M0(16, entity.wordCount);
            }
        };
        deletionAdapter = new e1.n_2<CategoryEntry>(database) {
            @Override
            public String c() {
                // Only the ID picks the row, and no other field of the entity is read.
                return "DELETE FROM `category` WHERE `ID` = ?";
            }

            @Override
            public void e(final h1.e_2 statement,
                          final CategoryEntry entity) {
                statement.M0(1, entity.rowId);
            }
        };
        updateAdapter = new e1.n_2<CategoryEntry>(database) {
            @Override
            public String c() {
                // With OR ABORT, a constraint clash fails this statement and undoes only its own
                // change. Earlier statements in the same transaction stay in place.
                return "UPDATE OR ABORT `category` SET `ID` = ?,`ext_id` = ?,`name` = ?,`author` = ?,`created` = ?,`learnlang` = ?,`motherlang` = ?,`usr_id` = ?,`selected` = ?,`user_cat` = ?,`locked` = ?,`shared` = ?,`is_ext` = ?,`is_favorite` = ?,`allWordCount` = ?,`KnownWordCount` = ? WHERE `ID` = ?";
            }

            @Override
            public void e(final h1.e_2 statement,
                          final CategoryEntry entity) {
                // Parameters 1–16 are bound exactly as in the insert binder. Keep the two lists in
                // step when columns change.
                statement.M0(1, entity.rowId);
                if (entity.extId == null) {
                    statement.i0(2);
                } else {
                    statement.P(2, entity.extId);
                }
                if (entity.translation == null) {
                    statement.i0(3);
                } else {
                    statement.P(3, entity.translation);
                }
                if (entity.label == null) {
                    statement.i0(4);
                } else {
                    statement.P(4, entity.label);
                }
                if (entity.description == null) {
                    statement.i0(5);
                } else {
                    statement.P(5, entity.description);
                }
                if (entity.targetLanguage == null) {
                    statement.i0(6);
                } else {
                    statement.P(6, entity.targetLanguage);
                }
                if (entity.sourceLanguage == null) {
                    statement.i0(7);
                } else {
                    statement.P(7, entity.sourceLanguage);
                }
                if (entity.sourceText == null) {
                    statement.i0(8);
                } else {
                    statement.P(8, entity.sourceText);
                }
                final Integer tmp = entity.selected == null ? null : (entity.selected ? 1 : 0);
                if (tmp == null) {
                    statement.i0(9);
                } else {
                    statement.M0(9, tmp);
                }
                final Integer tmp_1 = entity.expanded == null ? null : (entity.expanded ? 1 : 0);
                if (tmp_1 == null) {
                    statement.i0(10);
                } else {
                    statement.M0(10, tmp_1);
                }
                final Integer tmp_2 = entity.visible == null ? null : (entity.visible ? 1 : 0);
                if (tmp_2 == null) {
                    statement.i0(11);
                } else {
                    statement.M0(11, tmp_2);
                }
                final Integer tmp_3 = entity.enabled == null ? null : (entity.enabled ? 1 : 0);
                if (tmp_3 == null) {
                    statement.i0(12);
                } else {
                    statement.M0(12, tmp_3);
                }
                final Integer tmp_4 = entity.pinned == null ? null : (entity.pinned ? 1 : 0);
                if (tmp_4 == null) {
                    statement.i0(13);
                } else {
                    statement.M0(13, tmp_4);
                }
                final Integer tmp_5 = entity.dirty == null ? null : (entity.dirty ? 1 : 0);
                if (tmp_5 == null) {
                    statement.i0(14);
                } else {
                    statement.M0(14, tmp_5);
                }
                statement.M0(15, entity.position);
                statement.M0(16, entity.wordCount);
                // Parameter 17 is the WHERE ID and carries the same rowId as parameter 1, so the
                // row keeps its ID. An entity whose rowId matches no row changes nothing.
                statement.M0(17, entity.rowId);
            }
        };
        clearSelectedNotLangStatement = new g0_2(database) {
            @Override
            public String c() {
                // A comparison with NULL is never true in SQL. So if the parameter is NULL, no row
                // matches, and rows whose learnlang is NULL are never matched either.
                return "UPDATE category SET selected = 0 WHERE learnlang!=?";
            }
        };
        deleteUserCatStatement = new g0_2(database) {
            @Override
            public String c() {
                // Only an exact 0 in user_cat is deleted. Rows holding NULL or any other value
                // survive.
                return "DELETE FROM category WHERE user_cat=0";
            }
        };
        updateSharedStatement = new g0_2(database) {
            @Override
            public String c() {
                // Parameter 1 is the new shared value and parameter 2 is the row ID, and binders
                // must keep that order.
                return "UPDATE category SET shared=? WHERE ID=?";
            }
        };
        selectByExtIdStatement = new g0_2(database) {
            @Override
            public String c() {
                // This is an UPDATE that sets selected = 1, not a SELECT. As ext_id = NULL is
                // never true, a NULL parameter changes nothing.
                return "UPDATE category SET selected = 1 WHERE ext_id = ?";
            }
        };
        clearSelectionStatement = new g0_2(database) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row gets selected = 0.
                return "UPDATE category SET selected = 0";
            }
        };
    }

    @Override
    public cd.a_2 insertAll(final List<CategoryEntry> categories) {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                // l() is reached only when the write returns without throwing. h() sits in finally
                // and runs on every path, so a failed write never reaches l().
                db.a();
                db.g();
                try {
                    insertionAdapter.f(categories);
                    db.l();
                    return null;
                } finally {
                    db.h();
                }
            }
        });
    }

    /**
     * Returns column 0 of the first row as an int, or 0 when the query yields no rows. Further
     * rows and columns are ignored.
     */
    @Override
    public int countRaw(final h1.d_2 query) {
        db.b();
        final Cursor _cursor = g1.c_2.c(db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed even when getInt throws.
            _cursor.close();
        }
    }

    @Override
    public cd.a_2 insert(final CategoryEntry category) {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                db.a();
                db.g();
                try {
                    deletionAdapter.f(category);
                    db.l();
                    return null;
                } finally {
                    db.h();
                }
            }
        });
    }

    @Override
    public void delete(final CategoryEntry category) {
        // The same order as insertAll, but run directly on the calling thread rather than inside a
        // Callable.
        db.b();
        db.a();
        db.g();
        try {
            updateAdapter.f(category);
            db.l();
        } finally {
            db.h();
        }
    }

    @Override
    public cd.a_2 update(final CategoryEntry category) {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                db.a();
                db.g();
                try {
                    insertionAdapter.g(category);
                    db.l();
                    return null;
                } finally {
                    db.h();
                }
            }
        });
    }

    @Override
    public cd.a_2 getByTargetLanguage(final String targetLanguage) {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                // The parameter is bound before the transaction brackets begin, so a binding
                // failure never reaches them.
                final h1.e_2 _stmt = selectByExtIdStatement.a();
                if (targetLanguage == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.P(1, targetLanguage);
                }
                db.a();
                db.g();
                try {
                    _stmt.Z();
                    db.l();
                    return null;
                } finally {
                    db.h();
                    // _stmt is handed back through d() only after h(), on both the normal and the
                    // exception path.
                    selectByExtIdStatement.d(_stmt);
                }
            }
        });
    }

    @Override
    public cd.a_2 getBySourceLanguage(final String sourceLanguage) {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                final h1.e_2 _stmt = clearSelectedNotLangStatement.a();
                if (sourceLanguage == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.P(1, sourceLanguage);
                }
                db.a();
                db.g();
                try {
                    _stmt.Z();
                    db.l();
                    return null;
                } finally {
                    db.h();
                    clearSelectedNotLangStatement.d(_stmt);
                }
            }
        });
    }

    /**
     * Reads every row once, on the calling thread. An empty table gives an empty list, never null.
     */
    @Override
    public List<CategoryEntry> getAll() {
        final String _sql = "SELECT * FROM category";
        final b0_2 _statement = b0_2.c(_sql, 0);
        db.b();
        final Cursor _cursor = g1.c_2.c(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
            final int _cursorIndexOfRowId = g1.b_2.a(_cursor, "ID");
            final int _cursorIndexOfExtId = g1.b_2.a(_cursor, "ext_id");
            final int _cursorIndexOfTranslation = g1.b_2.a(_cursor, "name");
            final int _cursorIndexOfLabel = g1.b_2.a(_cursor, "author");
            final int _cursorIndexOfDescription = g1.b_2.a(_cursor, "created");
            final int _cursorIndexOfTargetLanguage = g1.b_2.a(_cursor, "learnlang");
            final int _cursorIndexOfSourceLanguage = g1.b_2.a(_cursor, "motherlang");
            final int _cursorIndexOfSourceText = g1.b_2.a(_cursor, "usr_id");
            final int _cursorIndexOfSelected = g1.b_2.a(_cursor, "selected");
            final int _cursorIndexOfExpanded = g1.b_2.a(_cursor, "user_cat");
            final int _cursorIndexOfVisible = g1.b_2.a(_cursor, "locked");
            final int _cursorIndexOfEnabled = g1.b_2.a(_cursor, "shared");
            final int _cursorIndexOfPinned = g1.b_2.a(_cursor, "is_ext");
            final int _cursorIndexOfDirty = g1.b_2.a(_cursor, "is_favorite");
            final int _cursorIndexOfPosition = g1.b_2.a(_cursor, "allWordCount");
            final int _cursorIndexOfWordCount = g1.b_2.a(_cursor, "KnownWordCount");
            // The list is sized from getCount up front, so it does not grow while rows are added.
            final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryEntry _item;
                _item = new CategoryEntry();
                // IDs are read with getInt, so stored IDs must stay within the int range.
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
                // Flag columns are read as nullable: NULL gives null, 0 gives false, and any other
                // value gives true (for example, 2 gives true).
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
            return _result;
        } finally {
            // The cursor is closed before _statement goes through f(), and both run even when a
            // row fails to read.
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public cd.a_2 getFirst() {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                final h1.e_2 _stmt = clearSelectionStatement.a();
                db.a();
                db.g();
                try {
                    _stmt.Z();
                    db.l();
                    return null;
                } finally {
                    db.h();
                    clearSelectionStatement.d(_stmt);
                }
            }
        });
    }

    /**
     * The argument is bound once, here, outside call(). Every run of call() reuses the same bound
     * _statement.
     */
    @Override
    public cd.m_2<List<CategoryEntry>> observeByTargetLanguage(final String targetLanguage) {
        // Rows come back ordered by ext_id, and SQLite puts NULL ext_id values first in ascending
        // order.
        final String _sql = "SELECT * FROM category WHERE learnlang=? ORDER BY ext_id";
        final b0_2 _statement = b0_2.c(_sql, 1);
        if (targetLanguage == null) {
            _statement.i0(1);
        } else {
            _statement.P(1, targetLanguage);
        }
        return e0_2.a(new Callable<List<CategoryEntry>>() {
            @Override
            public List<CategoryEntry> call() {
                final Cursor _cursor = g1.c_2.c(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = g1.b_2.a(_cursor, "ID");
                    final int _cursorIndexOfExtId = g1.b_2.a(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = g1.b_2.a(_cursor, "name");
                    final int _cursorIndexOfLabel = g1.b_2.a(_cursor, "author");
                    final int _cursorIndexOfDescription = g1.b_2.a(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = g1.b_2.a(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = g1.b_2.a(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = g1.b_2.a(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = g1.b_2.a(_cursor, "selected");
                    final int _cursorIndexOfExpanded = g1.b_2.a(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = g1.b_2.a(_cursor, "locked");
                    final int _cursorIndexOfEnabled = g1.b_2.a(_cursor, "shared");
                    final int _cursorIndexOfPinned = g1.b_2.a(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = g1.b_2.a(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = g1.b_2.a(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = g1.b_2.a(_cursor, "KnownWordCount");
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
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // f() waits for finalize instead of following the read as in getAll, so every call()
            // on this object can still use _statement.
            @Override
            public void finalize() {
                _statement.f();
            }
        });
    }

    @Override
    public cd.a_2 replaceAll(final List<CategoryEntry> categories) {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                db.a();
                db.g();
                try {
                    updateAdapter.g(categories);
                    db.l();
                    return null;
                } finally {
                    db.h();
                }
            }
        });
    }

    /**
     * Writes 1 or 0 into the `shared` column of the row whose ID is id, on the calling thread. An
     * id with no row changes nothing.
     */
    @Override
    public void setSelected(final int id, final boolean selected) {
        db.b();
        final h1.e_2 _stmt = updateSharedStatement.a();
        int _argIndex = 1;
        // Parameter 1 is shared and parameter 2 is ID, matching the SQL. Swapping them would write
        // the flag's 0 or 1 as the row ID to match.
        _stmt.M0(_argIndex, selected ? 1L : 0L);
        _argIndex = 2;
        _stmt.M0(_argIndex, id);
        db.a();
        db.g();
        try {
            _stmt.Z();
            db.l();
        } finally {
            db.h();
            // d() follows h() on every path, including when Z() throws.
            updateSharedStatement.d(_stmt);
        }
    }

    @Override
    public cd.a_2 getSelectedCount() {
        return new kd.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                final h1.e_2 _stmt = deleteUserCatStatement.a();
                db.a();
                db.g();
                try {
                    _stmt.Z();
                    db.l();
                    return null;
                } finally {
                    db.h();
                    deleteUserCatStatement.d(_stmt);
                }
            }
        });
    }

    /**
     * Only the first row is read. When no row has this ID, call() throws EmptyResultSetException
     * instead of returning null, so callers must handle the exception rather than a null value.
     */
    @Override
    public cd.m_2<CategoryEntry> findById(final int id) {
        final String _sql = "SELECT * FROM category WHERE ID=?";
        final b0_2 _statement = b0_2.c(_sql, 1);
        _statement.M0(1, id);
        return e0_2.a(new Callable<CategoryEntry>() {
            @Override
            public CategoryEntry call() {
                final Cursor _cursor = g1.c_2.c(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = g1.b_2.a(_cursor, "ID");
                    final int _cursorIndexOfExtId = g1.b_2.a(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = g1.b_2.a(_cursor, "name");
                    final int _cursorIndexOfLabel = g1.b_2.a(_cursor, "author");
                    final int _cursorIndexOfDescription = g1.b_2.a(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = g1.b_2.a(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = g1.b_2.a(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = g1.b_2.a(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = g1.b_2.a(_cursor, "selected");
                    final int _cursorIndexOfExpanded = g1.b_2.a(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = g1.b_2.a(_cursor, "locked");
                    final int _cursorIndexOfEnabled = g1.b_2.a(_cursor, "shared");
                    final int _cursorIndexOfPinned = g1.b_2.a(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = g1.b_2.a(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = g1.b_2.a(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = g1.b_2.a(_cursor, "KnownWordCount");
                    final CategoryEntry _result;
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
                        _result = null;
                    }
                    // Reached with null only when moveToFirst found no row.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.r);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in observeByTargetLanguage, f() is kept out of call() so _statement stays usable
            // for each run.
            @Override
            public void finalize() {
                _statement.f();
            }
        });
    }

    /**
     * The argument is matched against learnlang, and only rows with is_favorite exactly 1 pass. A
     * row with is_favorite 2 would read as dirty = true, yet it is never returned here.
     */
    @Override
    public cd.m_2<List<CategoryEntry>> observeBySourceLanguage(final String sourceLanguage) {
        final String _sql = "SELECT * from category WHERE is_favorite=1 AND learnlang=?";
        final b0_2 _statement = b0_2.c(_sql, 1);
        if (sourceLanguage == null) {
            _statement.i0(1);
        } else {
            _statement.P(1, sourceLanguage);
        }
        return e0_2.a(new Callable<List<CategoryEntry>>() {
            @Override
            public List<CategoryEntry> call() {
                final Cursor _cursor = g1.c_2.c(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = g1.b_2.a(_cursor, "ID");
                    final int _cursorIndexOfExtId = g1.b_2.a(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = g1.b_2.a(_cursor, "name");
                    final int _cursorIndexOfLabel = g1.b_2.a(_cursor, "author");
                    final int _cursorIndexOfDescription = g1.b_2.a(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = g1.b_2.a(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = g1.b_2.a(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = g1.b_2.a(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = g1.b_2.a(_cursor, "selected");
                    final int _cursorIndexOfExpanded = g1.b_2.a(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = g1.b_2.a(_cursor, "locked");
                    final int _cursorIndexOfEnabled = g1.b_2.a(_cursor, "shared");
                    final int _cursorIndexOfPinned = g1.b_2.a(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = g1.b_2.a(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = g1.b_2.a(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = g1.b_2.a(_cursor, "KnownWordCount");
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
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.f();
            }
        });
    }

    /**
     * Emits rows whose selected is exactly 1. A row holding 2 reads as true in the mapping but is
     * left out by this filter.
     */
    @Override
    public cd.d_2<List<CategoryEntry>> observeAll() {
        final String _sql = "SELECT * FROM category WHERE selected=1";
        final b0_2 _statement = b0_2.c(_sql, 0);
        final z_2 database = db;
        final String[] tables = {"category"};
        final Callable<List<CategoryEntry>> callable = new Callable<List<CategoryEntry>>() {
            @Override
            public List<CategoryEntry> call() {
                final Cursor _cursor = g1.c_2.c(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = g1.b_2.a(_cursor, "ID");
                    final int _cursorIndexOfExtId = g1.b_2.a(_cursor, "ext_id");
                    final int _cursorIndexOfTranslation = g1.b_2.a(_cursor, "name");
                    final int _cursorIndexOfLabel = g1.b_2.a(_cursor, "author");
                    final int _cursorIndexOfDescription = g1.b_2.a(_cursor, "created");
                    final int _cursorIndexOfTargetLanguage = g1.b_2.a(_cursor, "learnlang");
                    final int _cursorIndexOfSourceLanguage = g1.b_2.a(_cursor, "motherlang");
                    final int _cursorIndexOfSourceText = g1.b_2.a(_cursor, "usr_id");
                    final int _cursorIndexOfSelected = g1.b_2.a(_cursor, "selected");
                    final int _cursorIndexOfExpanded = g1.b_2.a(_cursor, "user_cat");
                    final int _cursorIndexOfVisible = g1.b_2.a(_cursor, "locked");
                    final int _cursorIndexOfEnabled = g1.b_2.a(_cursor, "shared");
                    final int _cursorIndexOfPinned = g1.b_2.a(_cursor, "is_ext");
                    final int _cursorIndexOfDirty = g1.b_2.a(_cursor, "is_favorite");
                    final int _cursorIndexOfPosition = g1.b_2.a(_cursor, "allWordCount");
                    final int _cursorIndexOfWordCount = g1.b_2.a(_cursor, "KnownWordCount");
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
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.f();
            }
        };
        // Re-runs the query on the database's executor whenever the category table changes
        Object rxRoomValue = e0_2.a;
        Executor executor = database.b;
        cd.l_2 defaultScheduler = vd.a_2.a;
        // This one scheduler, built from database.b, is handed to each of the next three stages.
        qd.c_2 scheduler = new qd.c_2(executor, false);
        md.a_2 query = new md.a_2<>(callable);
        c0_2 onSubscribe = new c0_2(tables, database);
        int defaultBufferSize = cd.d_2.r;
        ld.b_2 created = new ld.b_2<>(onSubscribe, 5);
        ld.n_2 subscribedOn = new ld.n_2<>(created, scheduler, false);
        q_2 unsubscribedOn = new q_2<>(subscribedOn, scheduler);
        int bufferSize = cd.d_2.r;
        hd.b_2.a(bufferSize, "bufferSize");
        ld.k_2 observedOn = new ld.k_2<>(unsubscribedOn, scheduler, false, bufferSize);
        d0_2 mapper = new d0_2(query);
        hd.b_2.a(Integer.MAX_VALUE, "maxConcurrency");
        return new ld.g_2<>(observedOn, mapper, false, Integer.MAX_VALUE);
    }
}
