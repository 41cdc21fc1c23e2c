/*
 * Message with four boolean flags and a presence bitField. Its default instance is created and
 * registered at class load, and the base class queries it through dispatch.
 */
package proto;

public final class ProtoMessageH extends AbstractMessage<ProtoMessageH, IndexedBuilder> implements MessageMarker {
    private static final ProtoMessageH DEFAULT_INSTANCE;

    private int bitField;
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;

    public static ProtoMessageH getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Requests are numbered from 1. Request 1 gives byte 1, 3 the field table, 4 a new
        // message, 5 an IndexedBuilder and 6 the default instance; 2 and any other number return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessageH();
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "", "", ""
                        });
            case 4:
                return new IndexedBuilder(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageH instance = new ProtoMessageH();
        DEFAULT_INSTANCE = instance;
        AbstractMessage.registerDefaultInstance(ProtoMessageH.class, instance);
    }
}
