/*
 * Stateless helpers chosen by mode, with shared instances for several modes: apply maps SQLite
 * statements, cursors, crash reports and lists, extract reports the minimum SDK as text, readJson
 * builds a report file from a JSON object, and onFailure drops the failure it receives.
 */
package database;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.OnFailureListener;
import com.zaltario.smartwordapp.zaltario.activities.Categories;

import io.reactivex.Flowable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

public final class ConfigFunctions implements androidx.arch.core.util.Function, transport.Transformer, eventstore.EventStore.Function,
        platform.VersionComponent.VersionExtractor, serialization.ReportJsonTransform.ObjectParser,
        OnFailureListener, util.ValueMapper, io.reactivex.functions.Function {

    public final int mode;
    public static final ConfigFunctions INSTANCE_0 = new ConfigFunctions(0);
    public static final ConfigFunctions INSTANCE_1 = new ConfigFunctions(1);
    public static final ConfigFunctions INSTANCE_3 = new ConfigFunctions(3);
    public static final ConfigFunctions INSTANCE_4 = new ConfigFunctions(4);
    public static final ConfigFunctions INSTANCE_5 = new ConfigFunctions(5);
    public static final ConfigFunctions INSTANCE_7 = new ConfigFunctions(7);
    public static final ConfigFunctions INSTANCE_8 = new ConfigFunctions(8);

    /**
     * Failures given to this listener are dropped with no action.
     */
    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public Object apply(Object value) {
        switch (this.mode) {
            case 0: {
                // Returns how many rows the bound update or delete changed.
                return ((androidx.sqlite.db.SupportSQLiteStatement) value).executeUpdateDelete();
            }
            case 2: {
                Throwable e = (Throwable) value;
                // Forces class initialization
                com.google.android.datatransport.Encoding encoding = eventstore.EventStore.DEFAULT_ENCODING;
                // Never returns: the lock timeout cause is wrapped in a SynchronizationException
                // and thrown.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
            }
            case 5: {
                reports.CrashReport report = (reports.CrashReport) value;
                // Serializes the report to JSON and encodes that text as UTF-8 bytes.
                return reportstore.ReportSerialization.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
            }
            case 6: {
                return ((Cursor) value).getLong(0);
            }
            case 7: {
                // Mode 7 returns the list unchanged.
                List list = (List) value;
                return list;
            }
            // Any other mode emits each element of the list through a Flowable; a null list fails
            // with "source is null".
            default: {
                List list = (List) value;
                Objects.requireNonNull(list, "source is null");
                return Flowable.fromIterable(list);
            }
        }
    }

    @Override
    public String extract(Object object) {
        ApplicationInfo applicationInfo = ((Context) object).getApplicationInfo();
        // minSdkVersion exists on ApplicationInfo only from API 24, so older devices and a missing
        // ApplicationInfo both give an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        // Forces class initialization
        com.google.firebase.encoders.DataEncoder encoder = serialization.ReportJsonTransform.JSON_ENCODER;
        // Reads one JSON object; keys other than filename and contents are skipped, contents is
        // Base64-decoded, and a key that appears twice keeps its last value.
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                contents = Base64.decode(jsonReader.nextString(), 2);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            filename = jsonReader.nextString();
            Objects.requireNonNull(filename, "Null filename");
        }
        jsonReader.endObject();
        // Each missing field adds its name to the message, so an object with only a filename fails
        // naming contents, and one with neither names both.
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = strings.StringConcat.concat(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(strings.StringConcat.concat("Missing required properties:", missing));
        }
        // The third ReportFile argument is always null here.
        return new reports.ReportFile(filename, contents, null);
    }

    public ConfigFunctions(int mode) {
        this.mode = mode;
    }
}
