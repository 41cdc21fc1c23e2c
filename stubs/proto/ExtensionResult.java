// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (GeneratedMessageLite.GeneratedExtension): only the unreached proto.ExtensionSchema uses it; nothing in the app
// calls it.
package proto;

public final class ExtensionResult<T> {
}
