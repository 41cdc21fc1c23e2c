// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (GeneratedMessageLite): only the unreached proto messages use it; nothing in the app
// calls it.
package proto;

public abstract class AbstractMessage<MessageType, BuilderType> implements ProtoMessage {
    public static void registerDefaultInstance(Class<?> messageClass, Object defaultInstance) {
    }

    public abstract Object dispatch(int method, Object arg0, Object arg1);

    public final BuilderType createBuilder() {
        throw new UnsupportedOperationException();
    }

    public final boolean isInitialized() {
        throw new UnsupportedOperationException();
    }
}
