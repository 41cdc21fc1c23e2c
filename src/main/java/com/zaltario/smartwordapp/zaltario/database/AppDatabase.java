/*
 * Keeps one Room database open at a time, chosen by a name that selects the file "word_database_"
 * plus that name, and exposes its three DAOs. getInstance closes and drops the cached instance
 * whenever a different name is requested. It then builds a new one with main-thread queries
 * allowed and the migration chain from version 1 to 4. clearInstances closes the database and also
 * nulls the cached instances of the three repositories.
 */
package com.zaltario.smartwordapp.zaltario.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.words.CategoryDao;
import app.words.CategoryRepository;
import app.words.PointDao;
import app.words.PointRepository;
import app.words.WordDao;
import app.words.WordRepository;

public abstract class AppDatabase extends RoomDatabase {

    public abstract WordDao wordDao();
    public abstract PointDao pointsDao();
    public abstract CategoryDao categoryDao();

    public static String databaseName;
    public static AppDatabase INSTANCE;

    public static AppDatabase getInstance(final Context context, final String db_name){
        // The name comparison runs before and outside the lock, against the static databaseName; a
        // null db_name throws a NullPointerException here.
        if(!db_name.equals(databaseName)){
            databaseName = db_name;
            if (INSTANCE != null)
                INSTANCE.close();
            INSTANCE = null;
        }

        //noinspection ConstantConditions
        if (INSTANCE == null) {
            synchronized (AppDatabase.class){
                // The second check inside the lock returns an instance that another thread built
                // after this thread's unlocked check.
                if (INSTANCE != null)
                    return INSTANCE;
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                        context.getApplicationContext(),
                        AppDatabase.class,
                        "word_database_" + db_name
                );
                builder.allowMainThreadQueries();
                // Each migration only adds columns with defaults, so existing rows keep their data
                // when a file moves through 1→2→3→4.
                builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4);
                return INSTANCE = builder.build();
            }
        }
        return INSTANCE;
    }

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'points' ADD COLUMN 'it' INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'points' ADD COLUMN 'he' INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE 'points' ADD COLUMN 'ar' INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'words' ADD COLUMN 'pronounce' TEXT DEFAULT ''");
        }
    };

    // Resets the cached repository and database instances
    public static void clearInstances(){
        if (INSTANCE != null)
            INSTANCE.close();
        WordRepository.instance = null;
        PointRepository.instance = null;
        CategoryRepository.instance = null;
        INSTANCE = null;
    }
}
