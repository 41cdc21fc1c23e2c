// Compile-only stand-in for ML Kit's remote-config client (lower-casing): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package util;

public final class TextUtil {
    public static String lowercase(String text) {
        throw new UnsupportedOperationException();
    }
}
