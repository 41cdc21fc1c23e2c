// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (an enum field's Internal.EnumVerifier): only the unreached proto messages use it; nothing in the app
// calls it.
package proto;

public final class ConfigCodecFactory implements CodecFactory {
    public static final CodecFactory INSTANCE = new ConfigCodecFactory();
}
