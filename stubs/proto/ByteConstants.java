// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Internal): only the unreached proto.FreezableMap uses it; nothing in the app
// calls it.
package proto;

import java.nio.charset.Charset;

public final class ByteConstants {
    public static final Charset charset = null;
}
