// Compile-only stand-in for Crashlytics' CrashlyticsReport.FilesPayload.File (a named file): only the unreached ConfigFunctions uses it; nothing in the app
// calls it.
package reports;

public final class ReportFile {
    public ReportFile(String filename, byte[] contents, Object unused) {
    }
}
