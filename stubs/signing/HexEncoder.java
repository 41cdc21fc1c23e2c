// Compile-only stand-in for ML Kit's remote-config client (hex encoding): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package signing;

public final class HexEncoder {
    public static String encode(byte[] bytes, boolean upperCase) {
        throw new UnsupportedOperationException();
    }
}
