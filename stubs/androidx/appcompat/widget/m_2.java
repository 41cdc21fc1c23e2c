// Compile-only stand-in for datatransport's Logging (debug, error and info logs): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package androidx.appcompat.widget;

public final class m_2 {
    public static void a(String tag, String message, Object arg) {
    }

    public static void c(String tag, String message, Throwable error) {
    }

    public static void e(String tag, String message) {
    }
}
