/*
 * Describes a configuration message with header, footer and device sub-messages and a repeated
 * ConfigEntry list, with presence tracked in bitField. It registers its default instance when the
 * class loads and answers the base class's operation codes in dispatch.
 */
package proto;

public final class ConfigInfo
    extends AbstractMessage<ConfigInfo, ConfigInfoBuilder>
    implements MessageMarker {
  private static final ConfigInfo DEFAULT_INSTANCE;

  static {
    ConfigInfo defaultInstance = new ConfigInfo();
    DEFAULT_INSTANCE = defaultInstance;
    AbstractMessage.registerDefaultInstance(
        ConfigInfo.class, defaultInstance);
  }

  public ConfigInfo() {
    // Every new instance starts with the shared EmptyLists.EMPTY list as its entries.
    entries = (ProtoList<ConfigEntry>) (ProtoList) EmptyLists.EMPTY;
  }

  private int bitField;
  private ConfigHeader header;
  private ConfigFooter footer;
  private DeviceInfo device;
  private ProtoList<ConfigEntry> entries;

  @Override
  public final Object dispatch(int operation, Object argX, Object argY) {
    // Operation 1 returns byte 1, 3 a RawMessageInfo whose objects include ConfigEntry.class, 4 a
    // new ConfigInfo, 5 a ConfigInfoBuilder made with 7 and 6 the default instance. Other values
    // return null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] { "", "", "", "", "", ConfigEntry.class };
        java.lang.String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ConfigInfo();
      case 4:
        return new ConfigInfoBuilder(7);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ConfigInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
