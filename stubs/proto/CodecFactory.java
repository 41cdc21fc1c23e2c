// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Internal.EnumVerifier): only the unreached proto messages' verifier singletons use it; nothing in the app
// calls it.
package proto;

public interface CodecFactory {
}
