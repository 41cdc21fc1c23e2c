/*
 * Configuration message with two ConfigValue fields, an enabled flag, a long timestamp, a bit
 * field and an unknown-field store. The flag and timestamp start at false and zero, and the store
 * starts as the shared ArrayStore.EMPTY. A class-wide indexed converter is built before the
 * default instance is registered.
 */
package proto;

import convert.IndexedConverter;

public final class TranslateConfig extends AbstractMessage<TranslateConfig, MessageBuilder2> implements MessageMarker {
    private static final TranslateConfig DEFAULT_INSTANCE;
    private static final Converter<Integer, com.google.android.gms.internal.mlkit_translate.q_2> mapEntryDefaults;
    private int bitField;
    private ConfigValue firstField;
    private boolean enabled;
    private long timestamp;
    private ConfigValue secondField;
    private ArrayStore unknownFields;

    static {
        mapEntryDefaults = new IndexedConverter(8);
        DEFAULT_INSTANCE = new TranslateConfig();
        AbstractMessage.registerDefaultInstance(TranslateConfig.class, DEFAULT_INSTANCE);
    }

    public TranslateConfig() {
        this.unknownFields = ArrayStore.EMPTY;
        this.enabled = false;
        this.timestamp = 0L;
    }

    @Override
    public final Object dispatch(int op, Object a, Object b) {
        // After shifting by one, code 1 yields the byte 1, and code 3 yields info with
        // ConfigCodecFactory in its arguments. Code 4 yields a new message, and code 6 yields the
        // default instance. Code 5 yields a MessageBuilder2 with tag 5, which that builder maps
        // back to TranslateConfig's own default instance. Other codes return null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] args = {"", "", "", "", ConfigCodecFactory.INSTANCE, "", ""};
                TranslateConfig instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", args);
            }
            case 3: {
                return new TranslateConfig();
            }
            case 4: {
                return new proto.MessageBuilder2<>(5);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static TranslateConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
