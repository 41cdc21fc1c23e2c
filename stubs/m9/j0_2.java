// Compile-only stand-in for Crashlytics' report sender (its file store): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package m9;

public final class j0_2 {
    public r9.g_2 b;
}
