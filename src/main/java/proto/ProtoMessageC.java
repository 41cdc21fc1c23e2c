/*
 * Message with six int fields and a presence bitField. Its default instance is created and
 * registered at class load, and the base class reaches it through dispatch.
 */
package proto;

public final class ProtoMessageC extends AbstractMessage<ProtoMessageC, VariantBuilder> implements MessageMarker {
    private static final ProtoMessageC DEFAULT_INSTANCE;

    private int bitField;
    private int firstInt;
    private int secondInt;
    private int thirdInt;
    private int fourthInt;
    private int fifthInt;
    private int sixthInt;

    public static ProtoMessageC getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Requests are numbered from 1. Request 1 gives byte 1, 3 the field table holding
        // PrimaryFieldFactory and FactoryC instances, 4 a new message, 5 a VariantBuilder and 6
        // the default; other numbers, including 2, give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessageC();
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", PrimaryFieldFactory.INSTANCE, "", FactoryC.INSTANCE,
                                "", "", "", ""
                        });
            case 4:
                return new VariantBuilder(4);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageC instance = new ProtoMessageC();
        DEFAULT_INSTANCE = instance;
        AbstractMessage.registerDefaultInstance(ProtoMessageC.class, instance);
    }
}
