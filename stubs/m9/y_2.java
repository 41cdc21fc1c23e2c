// Compile-only stand-in for Crashlytics' report with session id (session id): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package m9;

public final class y_2 {
    public String b() {
        throw new UnsupportedOperationException();
    }
}
