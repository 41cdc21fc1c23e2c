// Compile-only stand-in for Firebase Auth's internals (error logging): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package common;

public final class LogUtils {
    public static void logError(String message, Throwable error) {
        throw new UnsupportedOperationException();
    }
}
