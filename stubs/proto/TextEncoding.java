// Compile-only stand-in for ML Kit's remote-config client (its UTF-8 charset): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

import java.nio.charset.Charset;

public final class TextEncoding {
    public static final Charset CHARSET = null;
}
