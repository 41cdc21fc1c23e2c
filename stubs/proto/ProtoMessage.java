// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (MessageLite): only the unreached proto messages and builders use it; nothing in the app
// calls it.
package proto;

public interface ProtoMessage {
}
