/*
 * Message with a DeviceInfo header, an int flags field, two long timestamps and a repeated list of
 * RecordEntry items. Its default instance is registered when the class loads.
 */
package proto;

public final class ProtoMessageD extends AbstractMessage<ProtoMessageD, MessageBuilder2> implements MessageMarker {
    private static final ProtoMessageD DEFAULT_INSTANCE;

    private int bitField;
    private DeviceInfo header;
    private int flags;
    private long timestampA;
    private long timestampB;
    /**
     * Starts as the static EmptyLists.EMPTY list, so a new message holds no items.
     */
    private ProtoList<RecordEntry> items = (ProtoList<RecordEntry>) (ProtoList) EmptyLists.EMPTY;

    public static ProtoMessageD getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Requests are numbered from 1. Request 1 gives byte 1, 3 the field table naming
        // HeaderFieldFactory and RecordEntry.class, 4 a new message, 5 a MessageBuilder2 and 6 the
        // default; 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessageD();
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "", HeaderFieldFactory.INSTANCE, "",
                                "", "", RecordEntry.class
                        });
            case 4:
                return new MessageBuilder2(8);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageD instance = new ProtoMessageD();
        DEFAULT_INSTANCE = instance;
        AbstractMessage.registerDefaultInstance(ProtoMessageD.class, instance);
    }
}
