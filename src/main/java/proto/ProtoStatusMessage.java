/*
 * Message type holding an int bit field and an int status, registered as its own default instance
 * during class initialization.
 */
package proto;

public final class ProtoStatusMessage extends AbstractMessage<ProtoStatusMessage, StatusBuilder> implements MessageMarker {
    private static final ProtoStatusMessage DEFAULT_INSTANCE = new ProtoStatusMessage();
    private int bitField0_;
    private int status_;

    static {
        AbstractMessage.registerDefaultInstance(ProtoStatusMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation.
    @Override
    public final Object dispatch(int i, Object arg0, Object arg1) {
        // Operation 1 gives the byte 1, 3 the layout, 4 a new message, 5 a StatusBuilder(6) and 6
        // the default instance; anything else gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // StatusCodes.INSTANCE follows the two strings in the layout.
                Object[] objects = {"", "", StatusCodes.INSTANCE};
                ProtoStatusMessage protoStatusMessage = DEFAULT_INSTANCE;
                RawMessageInfo messageLayout = new RawMessageInfo(protoStatusMessage, "", objects);
                return messageLayout;
            case 3:
                return new ProtoStatusMessage();
            case 4:
                return new StatusBuilder(6);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
