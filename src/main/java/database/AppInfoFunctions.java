/*
 * Small stateless mappers selected by mode, with shared instances for modes 0, 2, 3 and 5: apply
 * reads cursors, runs an insert or turns a list into a Flowable, extract reports the target SDK as
 * text and readJson hands parsing to the report parser.
 */
package database;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class AppInfoFunctions implements androidx.arch.core.util.Function, eventstore.EventStore.Function,
        platform.VersionComponent.VersionExtractor, serialization.ReportJsonTransform.ObjectParser, util.ValueMapper,
        io.reactivex.functions.Function {
    public final int mode;
    public static final AppInfoFunctions INSTANCE_0 = new AppInfoFunctions(0);


    public static final AppInfoFunctions INSTANCE_2 = new AppInfoFunctions(2);
    public static final AppInfoFunctions INSTANCE_3 = new AppInfoFunctions(3);
    public static final AppInfoFunctions INSTANCE_5 = new AppInfoFunctions(5);

    @Override
    public Object apply(Object value) {
        switch (this.mode) {
            case 1: {
                Cursor cursor = (Cursor) value;
                // Forces class initialization
                com.google.android.datatransport.Encoding encoding = eventstore.EventStore.DEFAULT_ENCODING;
                // Reads the next row's first column and falls back to 0 when the cursor has no
                // further row.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 4: {
                Cursor cursor = (Cursor) value;
                // Forces class initialization
                int classInit = local.SqlitePersistence.CLASS_INIT;
                // Reads column 0 at the cursor's current row without moving the cursor.
                return cursor.getLong(0);
            }
            case 0: {
                // Returns the row id of the row inserted by the bound statement.
                return ((androidx.sqlite.db.SupportSQLiteStatement) value).executeInsert();
            }
            // Every other mode emits the list elements in order; a null list fails with "source is
            // null".
            default: {
                List list = (List) value;
                Objects.requireNonNull(list, "source is null");
                return io.reactivex.Flowable.fromIterable(list);
            }
        }
    }

    @Override
    public String extract(Object object) {
        ApplicationInfo applicationInfo = ((Context) object).getApplicationInfo();
        // Gives an empty string when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        return serialization.ReportJsonTransform.parseField(jsonReader);
    }

    public AppInfoFunctions(int mode) {
        this.mode = mode;
    }

}
