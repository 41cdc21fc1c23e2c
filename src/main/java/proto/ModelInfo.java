/*
 * Message type with a bit field and a nested ProtoNameMessage. One default instance is registered
 * per class in the static block. dispatch maps codes one to six to results.
 */
package proto;

public final class ModelInfo extends AbstractMessage<ModelInfo, proto.ProtoBuilder> implements MessageMarker {
    private static final ModelInfo DEFAULT_INSTANCE;
    private int bitField;
    private proto.ProtoNameMessage nameField;

    static {
        DEFAULT_INSTANCE = new ModelInfo();
        AbstractMessage.registerDefaultInstance(ModelInfo.class, DEFAULT_INSTANCE);
    }

    public ModelInfo() {
    }

    @Override
    public final Object dispatch(int op, Object a, Object b) {
        // After shifting by one, code 1 yields the byte 1, code 3 yields info from the default
        // instance, and code 4 yields a new message. Code 5 yields a ProtoBuilder with tag 8, and
        // code 6 yields the default instance. Other codes return null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] args = {"", ""};
                ModelInfo instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", args);
            }
            case 3: {
                return new ModelInfo();
            }
            case 4: {
                return new proto.ProtoBuilder(8);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ModelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
