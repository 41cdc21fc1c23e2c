// Compile-only stand-in for Crashlytics' CrashlyticsReportJsonTransform (report to JSON and its object parser): only the unreached ConfigFunctions, TaskResultMapper and AppInfoFunctions use it; nothing in the app
// calls it.
package serialization;

import android.util.JsonReader;

import java.io.IOException;

public final class ReportJsonTransform {
    public static final com.google.firebase.encoders.DataEncoder JSON_ENCODER = null;

    public interface ObjectParser {
        Object readJson(JsonReader reader) throws IOException;
    }

    public static Object parseElement(JsonReader reader) throws IOException {
        throw new UnsupportedOperationException();
    }

    public static Object parseField(JsonReader reader) throws IOException {
        throw new UnsupportedOperationException();
    }

    public String reportToJson(reports.CrashReport report) {
        throw new UnsupportedOperationException();
    }
}
