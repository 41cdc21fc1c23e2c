/*
 * Holds numeric, boolean and nested ConfigValue fields for a device record, with presence tracked
 * in bitField. It registers its default instance when the class loads and serves it through
 * getDefaultInstance and dispatch.
 */
package proto;

public final class DeviceInfo extends AbstractMessage<DeviceInfo, ObjectFactory>
    implements MessageMarker {
  private static final DeviceInfo DEFAULT_INSTANCE;

  static {
    DeviceInfo defaultInstance = new DeviceInfo();
    DEFAULT_INSTANCE = defaultInstance;
    AbstractMessage.registerDefaultInstance(DeviceInfo.class, defaultInstance);
  }

  public DeviceInfo() {}

  private int bitField;
  private float density;
  private int sdkVersion;
  private int batteryLevel;
  private boolean rooted;
  private boolean charging;
  private ConfigValue location;

  @Override
  public final Object dispatch(int operation, Object argX, Object argY) {
    // Operation 3 yields a RawMessageInfo whose objects include FieldVerifier.INSTANCE, and
    // operation 5 yields an ObjectFactory built with 9. Unmatched codes return null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "", "", FieldVerifier.INSTANCE, "", "", "", "", "",
        };
        java.lang.String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new DeviceInfo();
      case 4:
        return new ObjectFactory(9);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static DeviceInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
