/*
 * Message type whose only field is an unknown-field store that starts as the shared
 * ArrayStore.EMPTY. A class-wide map-entry converter is created first, then one default instance
 * is registered for the class. dispatch maps operation codes to results.
 */
package proto;

public final class LanguageRecord extends AbstractMessage<LanguageRecord, proto.ProtoBuilder> implements MessageMarker {
    private static final Converter<Integer, Object> mapEntryDefaults;
    private static final LanguageRecord DEFAULT_INSTANCE;
    private ArrayStore unknownFields;

    static {
        mapEntryDefaults = new proto.MapEntryFactory(7);
        DEFAULT_INSTANCE = new LanguageRecord();
        AbstractMessage.registerDefaultInstance(LanguageRecord.class, DEFAULT_INSTANCE);
    }

    public LanguageRecord() {
        this.unknownFields = ArrayStore.EMPTY;
    }

    @Override
    public final Object dispatch(int op, Object a, Object b) {
        // Case values are the code minus one. Code 1 yields the byte 1, and code 3 yields info
        // built from the default instance with RecordCodecFactory in its arguments. Code 4 yields
        // a new record, code 5 a ProtoBuilder with tag 9, and code 6 the default instance. All
        // other codes give null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] args = {"", RecordCodecFactory.INSTANCE};
                LanguageRecord instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", args);
            }
            case 3: {
                return new LanguageRecord();
            }
            case 4: {
                return new proto.ProtoBuilder(9);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static LanguageRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
