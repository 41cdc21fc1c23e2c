/*
 * Implements AppDatabase on Room: it declares the words, points and category tables, creates them
 * in a new file, checks an existing file against the expected layout, and hands out one lazily
 * created DAO object per type. createOpenHelper wraps a RoomOpenHelper delegate for schema version
 * 4 in a framework SQLite helper, and Room calls that delegate to create, open, migrate and
 * validate. onOpen stores the opened database in mDatabase and turns on foreign keys before the
 * DAOs, which are built with this object, run queries.
 */
package com.zaltario.smartwordapp.zaltario.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.words.CategoryDao;
import app.words.CategoryDaoImpl;
import app.words.PointDao;
import app.words.PointDaoImpl;
import app.words.WordDao;
import app.words.WordDao2;

/**
 * Room implementation of {@link AppDatabase}: creates and validates the schema and provides the DAO implementations.
 */
public final class AppDatabase_Impl extends AppDatabase {

	/**
	 * Cached implementation for WordDao interface.
	 */
	public volatile WordDao wordDao;

	/**
	 * Cached implementation for PointDao interface.
	 */
	public volatile PointDao pointsDao;

	/**
	 * Cached implementation for CategoryDao interface.
	 */
	public volatile CategoryDao categoryDao;

	@Override
	public InvalidationTracker createInvalidationTracker() {
		HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// The tracker watches these three tables by name, with no shadow tables and no views; a
		// table that is not listed here does not notify Room's change observers.
		return new InvalidationTracker(this, shadowTablesMap, _viewTables, "words", "points", "category");
	}

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The version 4 given to the delegate must equal the highest migration target in
		// AppDatabase (3→4), since Room compares it with the file's version to decide which
		// migrations to run.
		final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
			// Creates the tables, indices and the identity hash record
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// words.cat_id references category.ext_id (a TEXT column) with ON DELETE CASCADE,
				// so deleting a category row deletes its words, but only on a connection where
				// foreign keys are on, as onOpen sets them.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`wordid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_id` TEXT, `ext_id` TEXT, `word` TEXT, `definition` TEXT, `pronounce` TEXT, `isDeleting` INTEGER NOT NULL, FOREIGN KEY(`cat_id`) REFERENCES `category`(`ext_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// The unique index allows the same ext_id in different categories but not twice in
				// one; a plain insert of a duplicate (cat_id, ext_id) pair fails with a constraint
				// error, while rows with NULLs in the pair do not collide in SQLite.
				_db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_words_cat_id_ext_id` ON `words` (`cat_id`, `ext_id`)");
				// Each language column is INTEGER NOT NULL DEFAULT 0, the same definition the 1→2
				// and 2→3 migrations add, so a migrated file and a freshly created one end up with
				// matching columns.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `points` (`pointid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ext_id` TEXT, `cat_id` INTEGER NOT NULL, `en` INTEGER NOT NULL DEFAULT 0, `zh` INTEGER NOT NULL DEFAULT 0, `es` INTEGER NOT NULL DEFAULT 0, `hi` INTEGER NOT NULL DEFAULT 0, `pt` INTEGER NOT NULL DEFAULT 0, `ru` INTEGER NOT NULL DEFAULT 0, `ja` INTEGER NOT NULL DEFAULT 0, `fr` INTEGER NOT NULL DEFAULT 0, `de` INTEGER NOT NULL DEFAULT 0, `ko` INTEGER NOT NULL DEFAULT 0, `tr` INTEGER NOT NULL DEFAULT 0, `it` INTEGER NOT NULL DEFAULT 0, `he` INTEGER NOT NULL DEFAULT 0, `ar` INTEGER NOT NULL DEFAULT 0)");
				_db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_points_ext_id` ON `points` (`ext_id`)");
				// allWordCount and KnownWordCount are the only NOT NULL columns here besides the
				// key, so every inserted category row must carry values for them.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ext_id` TEXT, `name` TEXT, `author` TEXT, `created` TEXT, `learnlang` TEXT, `motherlang` TEXT, `usr_id` TEXT, `selected` INTEGER, `user_cat` INTEGER, `locked` INTEGER, `shared` INTEGER, `is_ext` INTEGER, `is_favorite` INTEGER, `allWordCount` INTEGER NOT NULL, `KnownWordCount` INTEGER NOT NULL)");
				_db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_ext_id` ON `category` (`ext_id`)");
				// Room compares the identity hash stored in this table with the one passed to
				// RoomOpenHelper below, so the two strings must stay equal to each other.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0024a86471d209e660c8a635889de22c')");
			}

			// Drops all tables
			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `words`");
				_db.execSQL("DROP TABLE IF EXISTS `points`");
				_db.execSQL("DROP TABLE IF EXISTS `category`");
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						Objects.requireNonNull(mCallbacks.get(_i));
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						Objects.requireNonNull(mCallbacks.get(_i));
					}
				}
			}

			// Stores the database, enables foreign keys and notifies the callbacks
			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// The database is stored first so that the invalidation tracker set up next, and
				// the DAOs, work on this connection.
				AppDatabase_Impl.this.mDatabase = _db;
				_db.execSQL("PRAGMA foreign_keys = ON");
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Removes any full-text-search sync triggers present in the file before the
				// migrations from AppDatabase run.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// Builds the expected TableInfo for each table from its columns, foreign keys and
				// indices, reads the actual one from the file, and returns a failed result naming
				// the first table that differs; Room does not use the file when validation fails.
				final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(7);
				// The third argument is NOT NULL and the fourth is the primary-key position (1 for
				// the key, 0 otherwise); both must agree with the CREATE statement above.
				_columnsWords.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsWords.put("cat_id", new TableInfo.Column("cat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsWords.put("ext_id", new TableInfo.Column("ext_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsWords.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsWords.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsWords.put("pronounce", new TableInfo.Column("pronounce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsWords.put("isDeleting", new TableInfo.Column("isDeleting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(1);
				// Arguments are the referenced table, the on-delete action, the on-update action,
				// then the local and referenced columns, matching ON UPDATE NO ACTION ON DELETE
				// CASCADE in the CREATE statement.
				_foreignKeysWords.add(new TableInfo.ForeignKey("category", "CASCADE", "NO ACTION", Arrays.asList("cat_id"), Arrays.asList("ext_id")));
				final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(1);
				_indicesWords.add(new TableInfo.Index("index_words_cat_id_ext_id", true, Arrays.asList("cat_id", "ext_id")));
				final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
				final TableInfo _existingWords = TableInfo.read(_db, "words");
				if (!_infoWords.equals(_existingWords)) {
					return new RoomOpenHelper.ValidationResult(false, "words(com.zaltario.smartwordapp.zaltario.database.Word).\n"
							+ " Expected:\n" + _infoWords + "\n"
							+ " Found:\n" + _existingWords);
				}
				final HashMap<String, TableInfo.Column> _columnsPoints = new HashMap<String, TableInfo.Column>(17);
				_columnsPoints.put("pointid", new TableInfo.Column("pointid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("ext_id", new TableInfo.Column("ext_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// The expected default "0" is also compared with the file, so the column must
				// carry DEFAULT 0 there, as the migrations in AppDatabase create it.
				_columnsPoints.put("en", new TableInfo.Column("en", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("zh", new TableInfo.Column("zh", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("es", new TableInfo.Column("es", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("hi", new TableInfo.Column("hi", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("pt", new TableInfo.Column("pt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("ru", new TableInfo.Column("ru", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("ja", new TableInfo.Column("ja", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("fr", new TableInfo.Column("fr", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("de", new TableInfo.Column("de", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("ko", new TableInfo.Column("ko", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("tr", new TableInfo.Column("tr", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("it", new TableInfo.Column("it", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("he", new TableInfo.Column("he", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				_columnsPoints.put("ar", new TableInfo.Column("ar", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
				// points declares no foreign keys, so its integer cat_id is not checked against
				// category.
				final HashSet<TableInfo.ForeignKey> _foreignKeysPoints = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesPoints = new HashSet<TableInfo.Index>(1);
				_indicesPoints.add(new TableInfo.Index("index_points_ext_id", true, Arrays.asList("ext_id")));
				final TableInfo _infoPoints = new TableInfo("points", _columnsPoints, _foreignKeysPoints, _indicesPoints);
				final TableInfo _existingPoints = TableInfo.read(_db, "points");
				if (!_infoPoints.equals(_existingPoints)) {
					return new RoomOpenHelper.ValidationResult(false, "points(com.zaltario.smartwordapp.zaltario.database.Points).\n"
							+ " Expected:\n" + _infoPoints + "\n"
							+ " Found:\n" + _existingPoints);
				}
				final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(16);
				_columnsCategory.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("ext_id", new TableInfo.Column("ext_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("learnlang", new TableInfo.Column("learnlang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("motherlang", new TableInfo.Column("motherlang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("usr_id", new TableInfo.Column("usr_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("user_cat", new TableInfo.Column("user_cat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("shared", new TableInfo.Column("shared", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("is_ext", new TableInfo.Column("is_ext", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("allWordCount", new TableInfo.Column("allWordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategory.put("KnownWordCount", new TableInfo.Column("KnownWordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
				_indicesCategory.add(new TableInfo.Index("index_category_ext_id", true, Arrays.asList("ext_id")));
				final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
				final TableInfo _existingCategory = TableInfo.read(_db, "category");
				if (!_infoCategory.equals(_existingCategory)) {
					return new RoomOpenHelper.ValidationResult(false, "category(com.zaltario.smartwordapp.zaltario.database.Category).\n"
							+ " Expected:\n" + _infoCategory + "\n"
							+ " Found:\n" + _existingCategory);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "0024a86471d209e660c8a635889de22c", "461af92446a00bf339c4eef008ee59e4");
		final Context context = configuration.context;
		// A null name would give an in-memory database; AppDatabase.getInstance always passes a
		// name.
		final String name = configuration.name;
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		return new FrameworkSQLiteOpenHelper(context, name, _openHelper, false);
	}

	/**
	 * Empties all three tables with the foreign keys off, so the order does not matter.
	 */
	@Override
	public void clearAllTables() {
		// This throws on the main thread only when main-thread queries are not allowed;
		// AppDatabase's builder allows them, so the call passes there.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		_db.execSQL("PRAGMA foreign_keys = FALSE");
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `words`");
			_db.execSQL("DELETE FROM `points`");
			_db.execSQL("DELETE FROM `category`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			_db.execSQL("PRAGMA foreign_keys = TRUE");
			// VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
			// is still open; otherwise it shrinks the file after the deletes.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		// The empty lists declare that none of the three DAOs needs a type converter.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(WordDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(PointDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	@Override
	public CategoryDao categoryDao() {
		// Double-checked creation: the volatile field plus the lock on this make sure at most one
		// CategoryDaoImpl exists per database object, and later calls return without locking.
		if (categoryDao != null) {
			return categoryDao;
		} else {
			synchronized(this) {
				if(categoryDao == null) {
					categoryDao = new CategoryDaoImpl(this);
				}
				return categoryDao;
			}
		}
	}

	@Override
	public PointDao pointsDao() {
		if (pointsDao != null) {
			return pointsDao;
		} else {
			synchronized(this) {
				if(pointsDao == null) {
					pointsDao = new PointDaoImpl(this);
				}
				return pointsDao;
			}
		}
	}

	@Override
	public WordDao wordDao() {
		if (wordDao != null) {
			return wordDao;
		} else {
			synchronized(this) {
				if(wordDao == null) {
					// The WordDao is a WordDao2, built with the same double-checked pattern as the
					// other two getters.
					wordDao = new WordDao2(this);
				}
				return wordDao;
			}
		}
	}
}
