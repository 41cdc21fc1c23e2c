// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (GeneratedMessageLite.ExtensionDescriptor): only the unreached proto.GeneratedMessage uses it; nothing in the app
// calls it.
package proto;

public final class ExtensionDescriptor {
}
