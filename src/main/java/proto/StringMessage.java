/*
 * Message type with a bit field, a count and a text field. The text starts as an empty string
 * rather than null. One default instance is registered per class, and dispatch maps operation
 * codes to results.
 */
package proto;

public final class StringMessage extends AbstractMessage<StringMessage, StringMessageBuilder> implements MessageMarker {
    private static final StringMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private String text;

    static {
        DEFAULT_INSTANCE = new StringMessage();
        AbstractMessage.registerDefaultInstance(StringMessage.class, DEFAULT_INSTANCE);
    }

    public StringMessage() {
        this.text = "";
    }

    @Override
    public final Object dispatch(int op, Object a, Object b) {
        // After shifting by one, code 1 yields the byte 1, code 3 yields info from the default
        // instance, and code 4 yields a new message. Code 5 yields a StringMessageBuilder with tag
        // 0, and code 6 yields the default instance. Code 2 and anything else return null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] args = {"", "", ""};
                StringMessage instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", args);
            }
            case 3: {
                return new StringMessage();
            }
            case 4: {
                return new StringMessageBuilder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
