/*
 * Message type holding an int bit field, session events, a nested ProtoSettingsMessage and an int
 * session id, registered as its own default instance.
 */
package proto;

public final class ProtoSessionMessage extends AbstractMessage<ProtoSessionMessage, SessionBuilder> implements MessageMarker {
    private static final ProtoSessionMessage DEFAULT_INSTANCE = new ProtoSessionMessage();
    private int bitField0_;
    private SessionEvents events_;
    private ProtoSettingsMessage settings_;
    private int sessionId_;

    static {
        AbstractMessage.registerDefaultInstance(ProtoSessionMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation.
    @Override
    public final Object dispatch(int i, Object arg0, Object arg1) {
        // For example, dispatch(5, ...) reaches case 4 and returns a new SessionBuilder(2), while
        // dispatch(4, ...) reaches case 3 and returns a fresh empty message, which MessageBuilder
        // uses as its working instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Four layout entries, paired with the default instance in the RawMessageInfo.
                Object[] objects = {"", "", "", ""};
                ProtoSessionMessage protoSessionMessage = DEFAULT_INSTANCE;
                RawMessageInfo messageLayout = new RawMessageInfo(protoSessionMessage, "", objects);
                return messageLayout;
            case 3:
                return new ProtoSessionMessage();
            case 4:
                return new SessionBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoSessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
