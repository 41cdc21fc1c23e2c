/*
 * Message type holding an int bit field, an int mode, a boolean flag and two nested settings
 * objects, registered as its own default instance.
 */
package proto;

public final class ProtoSettingsMessage extends AbstractMessage<ProtoSettingsMessage, SettingsBuilder> implements MessageMarker {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0_;
    private int classifierMode_;
    private boolean enableDetectionTracking_;
    private SettingsSection rootSection_;
    private SettingsOptions settingsSections_;

    static {
        AbstractMessage.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation.
    @Override
    public final Object dispatch(int i, Object arg0, Object arg1) {
        // Case k answers operation k + 1: case 3 builds an empty message, case 4 a
        // SettingsBuilder(2) and case 5 returns the shared default; unlisted operations give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides the strings, the layout carries FieldTypes.INSTANCE in the third slot.
                Object[] objects = {"", "", FieldTypes.INSTANCE, "", "", ""};
                ProtoSettingsMessage protoSettingsMessage = DEFAULT_INSTANCE;
                RawMessageInfo messageLayout = new RawMessageInfo(protoSettingsMessage, "", objects);
                return messageLayout;
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new SettingsBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
