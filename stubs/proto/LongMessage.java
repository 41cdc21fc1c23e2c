// Compile-only stand-in for an ML Kit SDK protobuf message: used only by the unreached proto.StringMessageBuilder; nothing in the app calls it.
package proto;

public final class LongMessage {
    public static LongMessage getDefaultInstance() {
        throw new UnsupportedOperationException();
    }
}
