// Compile-only stand-in for an ML Kit SDK protobuf message: used only by the unreached proto.MessageBuilder2; nothing in the app calls it.
package proto;

public final class ProtoMessageDefault extends AbstractMessage {
    public static ProtoMessageDefault getDefaultInstance() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object dispatch(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }
}
