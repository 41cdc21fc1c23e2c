// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (MessageLiteOrBuilder): only the unreached proto messages use it; nothing in the app
// calls it.
package proto;

public interface MessageMarker {
}
