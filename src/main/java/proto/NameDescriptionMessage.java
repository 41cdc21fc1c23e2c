/*
 * Message holding a name and a description, both starting as empty strings, with a default
 * instance registered when the class loads. The static setters take the target message, reject
 * null values and set presence bits in bitField.
 */
package proto;

import java.util.Objects;

public final class NameDescriptionMessage extends AbstractMessage<NameDescriptionMessage, RequestBuilder> implements MessageMarker {
  private static final NameDescriptionMessage DEFAULT_INSTANCE;

  private int bitField;
  private String name = "";
  private String description = "";

  public static NameDescriptionMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // Requests are numbered from 1. Request 1 gives byte 1, 3 the field table, 4 a new message, 5
    // a RequestBuilder and 6 the default instance; 2 and all other numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{"", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new NameDescriptionMessage();
      case 4:
        return new RequestBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    NameDescriptionMessage instance = new NameDescriptionMessage();
    DEFAULT_INSTANCE = instance;
    AbstractMessage.registerDefaultInstance(NameDescriptionMessage.class, instance);
  }

  public static RequestBuilder newBuilder() {
    return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setName(NameDescriptionMessage msg, String value) {
    Objects.requireNonNull(value);
    // Bit value 1 marks the name as set. After both setters run, bitField is 1 | 2 = 3.
    msg.bitField |= 1;
    msg.name = value;
  }

  public static void setDescription(NameDescriptionMessage msg, String value) {
    Objects.requireNonNull(value);
    msg.bitField |= 2;
    msg.description = value;
  }
}
