/*
 * Message holding three nested messages (alpha, beta and gamma) plus a presence bitField. Its
 * default instance is created and registered when the class loads.
 */
package proto;

public final class ProtoMessageG extends AbstractMessage<ProtoMessageG, IndexedBuilder> implements MessageMarker {
    private static final ProtoMessageG DEFAULT_INSTANCE;

    private int bitField;
    private AlphaMessage alpha;
    private BetaMessage beta;
    private GammaMessage gamma;

    public static ProtoMessageG getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Requests are numbered from 1. Request 1 gives byte 1, 3 the field table, 4 a new
        // message, 5 an IndexedBuilder and 6 the default instance; 2 and all other numbers return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessageG();
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "", ""
                        });
            case 4:
                return new IndexedBuilder(3);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageG instance = new ProtoMessageG();
        DEFAULT_INSTANCE = instance;
        AbstractMessage.registerDefaultInstance(ProtoMessageG.class, instance);
    }
}
