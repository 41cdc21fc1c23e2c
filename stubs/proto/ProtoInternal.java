// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Internal): only the unreached proto.ComponentInfo uses it; nothing in the app
// calls it.
package proto;

import java.nio.charset.Charset;

public final class ProtoInternal {
    public static final Charset CHARSET = null;
}
