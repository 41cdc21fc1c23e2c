// Compile-only stand-in for Crashlytics' CrashlyticsReportPersistence (its JSON transform): only the unreached ConfigFunctions uses it; nothing in the app
// calls it.
package reportstore;

public final class ReportSerialization {
    public static final serialization.ReportJsonTransform TRANSFORM = new serialization.ReportJsonTransform();
}
