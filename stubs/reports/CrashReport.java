// Compile-only stand-in for Crashlytics' CrashlyticsReport (type): only the unreached ConfigFunctions uses it; nothing in the app
// calls it.
package reports;

public final class CrashReport {
}
