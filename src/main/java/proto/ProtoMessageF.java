/*
 * Message with an int version, a nested DetailsMessage and a presence bitField. Its default
 * instance is created and registered at class load, and the base class reaches it through
 * dispatch.
 */
package proto;

public final class ProtoMessageF extends AbstractMessage<ProtoMessageF, ProtoMessageFactory> implements MessageMarker {
    private static final ProtoMessageF DEFAULT_INSTANCE;

    private int bitField;
    private int version;
    private DetailsMessage details;

    public static ProtoMessageF getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Requests are numbered from 1. Request 1 gives byte 1, 3 the field table holding
        // DefaultSchemaProvider.INSTANCE, 4 a new message, 5 a ProtoMessageFactory and 6 the
        // default; other numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessageF();
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", DefaultSchemaProvider.INSTANCE, ""
                        });
            case 4:
                return new ProtoMessageFactory(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageF instance = new ProtoMessageF();
        DEFAULT_INSTANCE = instance;
        AbstractMessage.registerDefaultInstance(ProtoMessageF.class, instance);
    }
}
