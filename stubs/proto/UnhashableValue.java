// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Internal.EnumLite): only the unreached proto.FreezableMap uses it; nothing in the app
// calls it.
package proto;

public interface UnhashableValue {
}
