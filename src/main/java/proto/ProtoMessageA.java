/*
 * Message with an int count, a float ratio and a presence bitField. Its default instance is
 * created and registered when the class loads, and dispatch answers the base class's numbered
 * requests.
 */
package proto;

public final class ProtoMessageA extends AbstractMessage<ProtoMessageA, IndexedBuilder> implements MessageMarker {
    private static final ProtoMessageA DEFAULT_INSTANCE;

    private int bitField;
    private int count;
    private float ratio;

    public static ProtoMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Requests are numbered from 1. Request 1 gives byte 1, 3 the field table holding
        // FactoryA.INSTANCE, 4 a new message, 5 an IndexedBuilder and 6 the default; 2 and any
        // other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessageA();
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                FactoryA.INSTANCE,
                                ""
                        });
            case 4:
                return new IndexedBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageA instance = new ProtoMessageA();
        DEFAULT_INSTANCE = instance;
        AbstractMessage.registerDefaultInstance(ProtoMessageA.class, instance);
    }
}
