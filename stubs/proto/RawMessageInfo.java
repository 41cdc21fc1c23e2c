// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (RawMessageInfo): only the unreached proto messages use it; nothing in the app
// calls it.
package proto;

public final class RawMessageInfo {
    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
