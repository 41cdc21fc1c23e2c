/*
 * Message type holding an int bit field, a config value, two EventItem lists, settings and a
 * timestamp, registered as its own default instance at class initialization.
 */
package proto;

public final class ProtoEventMessage extends AbstractMessage<ProtoEventMessage, EventBuilder> implements MessageMarker {
    private static final ProtoEventMessage DEFAULT_INSTANCE = new ProtoEventMessage();
    private int bitField0_;
    private ConfigValue config_;
    private ProtoList<EventItem> extraItems_;
    private ProtoList<EventItem> items_;
    private EventSettings settings_;
    private long timestamp_;

    static {
        AbstractMessage.registerDefaultInstance(ProtoEventMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoEventMessage() {
        // Both lists start as the same shared empty list, cast through the raw type to the element
        // type.
        ProtoList<EventItem> protoList = (ProtoList<EventItem>) (ProtoList) EmptyLists.EMPTY;
        this.items_ = protoList;
        this.extraItems_ = protoList;
    }

    // Dispatches on the requested operation.
    @Override
    public final Object dispatch(int i, Object arg0, Object arg1) {
        // dispatch(4, ...) yields a new empty message that a builder uses as its working copy,
        // dispatch(5, ...) a new EventBuilder(6) and dispatch(6, ...) the default instance.
        // Operation 2 and values outside 1 to 6 give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", EventItem.class, "", EventItem.class, ""};
                ProtoEventMessage protoEventMessage = DEFAULT_INSTANCE;
                RawMessageInfo messageLayout = new RawMessageInfo(protoEventMessage, "", objects);
                return messageLayout;
            case 3:
                return new ProtoEventMessage();
            case 4:
                return new EventBuilder(6);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
