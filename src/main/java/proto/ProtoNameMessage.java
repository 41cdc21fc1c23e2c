/*
 * Message type with an int bit field, a string name that starts empty and a float weight,
 * registered as its own default instance.
 */
package proto;

public final class ProtoNameMessage extends AbstractMessage<ProtoNameMessage, NameBuilder> implements MessageMarker {
    private static final ProtoNameMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_;
    private float weight_;

    static {
        // Assigned before registration, so the registered instance and getDefaultInstance return
        // the same object.
        ProtoNameMessage protoNameMessage = new ProtoNameMessage();
        DEFAULT_INSTANCE = protoNameMessage;
        AbstractMessage.registerDefaultInstance(ProtoNameMessage.class, protoNameMessage);
    }

    public ProtoNameMessage() {
        this.name_ = "";
    }

    // Dispatches on the requested operation.
    @Override
    public final Object dispatch(int i, Object arg0, Object arg1) {
        // Step i - 1 selects the result: operation 1 gives the byte 1, 3 the RawMessageInfo
        // layout, 4 a new message, 5 a NameBuilder(6) and 6 the default instance; any other value
        // gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                ProtoNameMessage protoNameMessage = DEFAULT_INSTANCE;
                RawMessageInfo messageLayout = new RawMessageInfo(protoNameMessage, "", objects);
                return messageLayout;
            case 3:
                return new ProtoNameMessage();
            case 4:
                return new NameBuilder(6);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoNameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
