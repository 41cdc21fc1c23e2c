/*
 * Message type with no declared fields besides an unknown-field store, registered as its own
 * default instance during class initialization.
 */
package proto;

public final class ProtoConfigMessage extends AbstractMessage<ProtoConfigMessage, ObjectFactory> implements MessageMarker {
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private ArrayStore unknownFields = ArrayStore.EMPTY;

    static {
        // DEFAULT_INSTANCE is initialized above this block, so the registered instance is never
        // null.
        AbstractMessage.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation.
    @Override
    public final Object dispatch(int i, Object arg0, Object arg1) {
        // Operation i maps to step i - 1. Operation 1 returns the byte 1, 3 returns a
        // RawMessageInfo over the default instance, 4 a new empty message, 5 a new
        // ObjectFactory(1) and 6 the default instance. Any other value, including 2, gives null.
        int step = i - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            Object[] objects = {""};
            ProtoConfigMessage protoConfigMessage = DEFAULT_INSTANCE;
            RawMessageInfo messageLayout = new RawMessageInfo(protoConfigMessage, "", objects);
            return messageLayout;
        } else if (step == 3) {
            return new ProtoConfigMessage();
        } else {
            if (step == 4) {
                return new ObjectFactory(1);
            }
            if (step != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
