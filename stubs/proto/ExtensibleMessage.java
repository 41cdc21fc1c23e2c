// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (ExtensionLite): only the unreached proto.ExtensionSchema uses it; nothing in the app
// calls it.
package proto;

public interface ExtensibleMessage<T> {
}
