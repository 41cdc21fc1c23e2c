/*
 * Represents a result message with string, numeric and flag fields. Strings start empty, and
 * bitField records which fields the static setters have written. The class registers its default
 * instance when it loads, hands out builders from it and answers the base class's operation codes
 * in dispatch.
 */
package proto;

import java.util.Objects;

public final class ResultInfo
    extends AbstractMessage<ResultInfo, ResultInfoBuilder>
    implements MessageMarker {
  private static final ResultInfo DEFAULT_INSTANCE;

  static {
    ResultInfo defaultInstance = new ResultInfo();
    DEFAULT_INSTANCE = defaultInstance;
    AbstractMessage.registerDefaultInstance(
        ResultInfo.class, defaultInstance);
  }

  public ResultInfo() {
    label = "";
    value = "";
    detail = "";
    message = "";
  }

  /**
   * Presence bits set by the setters shown: label 1, errorCode 4, message 16, status 32.
   */
  private int bitField;
  private java.lang.String label;
  private long timestampMicros;
  private int status;
  private int errorCode;
  private java.lang.String value;
  private boolean cached;
  private boolean valid;
  private java.lang.String detail;
  private java.lang.String message;

  public static ResultInfoBuilder newBuilder() {
    return (ResultInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setLabel(ResultInfo info, java.lang.String value) {
    Objects.requireNonNull(value);
    info.bitField |= 1;
    info.label = value;
  }

  /**
   * The argument is stored by its r value, not as an object, and setErrorCode does the same.
   */
  public static void setStatus(ResultInfo info,
      com.google.android.gms.internal.mlkit_translate.t_2 value) {
    info.status = value.r;
    info.bitField |= 32;
  }

  public static void setErrorCode(ResultInfo info,
      com.google.android.gms.internal.mlkit_translate.u_2 value) {
    info.errorCode = value.r;
    info.bitField |= 4;
  }

  public static void setMessage(ResultInfo info, java.lang.String value) {
    info.bitField |= 16;
    info.message = value;
  }

  @Override
  public final Object dispatch(int operation, Object argX, Object argY) {
    // Operation 3 returns a RawMessageInfo whose objects include ErrorCodeVerifier and
    // StatusVerifier. Operation 4 returns a new message, 5 a new builder, 6 the default instance
    // and 1 byte 1. Other values return null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "", "", "", "", ErrorCodeVerifier.INSTANCE, "", "", "",
          StatusVerifier.INSTANCE, "", "", "",
        };
        java.lang.String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ResultInfo();
      case 4:
        return new ResultInfoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ResultInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
