// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (a lazy message value): only the unreached proto.EmptyValueSource uses it; nothing in the app
// calls it.
package proto;

public interface ValueSource {
    ProtoMessage getMessageLite();

    int getCount();

    boolean isEmpty();
}
