/*
 * Builder whose default instance is chosen by an int code; MessageBuilder then derives the working
 * instance from that default.
 */
package proto;

public final class StringMessageBuilder extends MessageBuilder<StringMessage, StringMessageBuilder> {
    public StringMessageBuilder(int i) {
        super(defaultInstanceFor(i));
    }

    // One builder serves several message types; the unchecked cast relies on erasure.
    @SuppressWarnings("unchecked")
    private static <T> T defaultInstanceFor(int i) {
        // Codes 1 to 5 pick IntMessage through DoubleMessage, and any other value, including 0 or
        // 6, falls back to StringMessage. For example, 2 gives LongMessage's default instance.
        switch (i) {
            case 1:
                return (T) IntMessage.getDefaultInstance();
            case 2:
                return (T) LongMessage.getDefaultInstance();
            case 3:
                return (T) BoolMessage.getDefaultInstance();
            case 4:
                return (T) FloatMessage.getDefaultInstance();
            case 5:
                return (T) DoubleMessage.getDefaultInstance();
            default:
                return (T) StringMessage.getDefaultInstance();
        }
    }
}
