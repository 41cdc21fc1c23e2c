/*
 * Message type with a count, two boolean flags, a nested ProtoMessageE and a bit field; the flags
 * and count start at false and zero. One default instance is created and registered per class in
 * the static block. dispatch answers numbered operation codes.
 */
package proto;

public final class FlagMessage extends AbstractMessage<FlagMessage, ProtoBuilder> implements MessageMarker {
    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private boolean flagOne;
    private boolean flagTwo;
    private proto.ProtoMessageE nestedField;

    static {
        DEFAULT_INSTANCE = new FlagMessage();
        AbstractMessage.registerDefaultInstance(FlagMessage.class, DEFAULT_INSTANCE);
    }

    public FlagMessage() {
        this.flagOne = false;
        this.flagTwo = false;
        this.count = 0;
    }

    @Override
    public final Object dispatch(int op, Object a, Object b) {
        // Codes are shifted down by one, so each case value is the code minus one. Code 1 yields
        // the byte 1, and code 3 yields info built from the default instance with
        // ConfigCodecFactory in its arguments. Code 4 yields a new empty message, code 5 a
        // ProtoBuilder with tag 2, and code 6 the default instance. Code 2 and every other code
        // return null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] args = {"", "", ConfigCodecFactory.INSTANCE, "", "", ""};
                FlagMessage instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", args);
            }
            case 3: {
                return new FlagMessage();
            }
            case 4: {
                return new ProtoBuilder(2);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
