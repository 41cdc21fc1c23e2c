// Compile-only stand-in for an ML Kit SDK protobuf message: used only by the unreached proto.ProtoMessageFactory; nothing in the app calls it.
package proto;

public final class ProtoMessageI {
    public static ProtoMessageI getDefaultInstance() {
        throw new UnsupportedOperationException();
    }
}
