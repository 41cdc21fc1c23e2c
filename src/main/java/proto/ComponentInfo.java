/*
 * Holds one component record as a message object: strings start as empty text, tags start as a
 * shared empty list, and bitField records which fields a setter has written. Each static setter
 * checks its input, sets the field's presence bit and stores the value. addAllTags swaps in a
 * mutable tag list before adding. Builders come from the registered default instance, and dispatch
 * answers the operation codes the base class asks for.
 */
package proto;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class ComponentInfo
    extends AbstractMessage<ComponentInfo, ComponentInfoBuilder>
    implements MessageMarker {
  private static final ComponentInfo DEFAULT_INSTANCE;

  static {
    ComponentInfo defaultInstance = new ComponentInfo();
    // DEFAULT_INSTANCE is assigned before registration, so the field is already set when
    // registerDefaultInstance receives the same object.
    DEFAULT_INSTANCE = defaultInstance;
    AbstractMessage.registerDefaultInstance(
        ComponentInfo.class, defaultInstance);
  }

  public ComponentInfo() {
    name = "";
    id = "";
    packageName = "";
    title = "";
    subtitle = "";
    iconUrl = "";
    description = "";
    // Instances share EmptyLists.EMPTY until addAllTags replaces it with a mutable copy.
    tags = (ProtoList<java.lang.String>) (ProtoList) EmptyLists.EMPTY;
    url = "";
  }

  /**
   * Presence bits set by the setters shown: name 1, id 2, title 8, subtitle 16, url 128, visible
   * 256, enabled 512.
   */
  private int bitField;
  private java.lang.String name;
  private java.lang.String id;
  private java.lang.String packageName;
  private boolean exported;
  private java.lang.String title;
  private java.lang.String subtitle;
  private java.lang.String iconUrl;
  private java.lang.String description;
  private ProtoList<java.lang.String> tags;
  private int priority;
  private boolean visible;
  private boolean enabled;
  private java.lang.String url;

  public static ComponentInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ComponentInfo getInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ComponentInfoBuilder newBuilder() {
    return (ComponentInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Starts from a builder of the default instance and merges messageType's fields into it.
   */
  public static ComponentInfoBuilder newBuilderFrom(ComponentInfo messageType) {
    MessageBuilder builder = DEFAULT_INSTANCE.createBuilder();
    builder.mergeFrom(messageType);
    return (ComponentInfoBuilder) builder;
  }

  public final java.lang.String getSubtitle() {
    return this.subtitle;
  }

  /**
   * Each string setter throws NullPointerException on null before touching bitField, so a failed
   * call leaves the message unchanged.
   */
  public static void setName(ComponentInfo message, java.lang.String value) {
    Objects.requireNonNull(value);
    message.bitField |= 1;
    message.name = value;
  }

  public static void setId(ComponentInfo message, java.lang.String value) {
    Objects.requireNonNull(value);
    message.bitField |= 2;
    message.id = value;
  }

  public static void setTitle(ComponentInfo message, java.lang.String value) {
    Objects.requireNonNull(value);
    message.bitField |= 8;
    message.title = value;
  }

  public static void setSubtitle(ComponentInfo message, java.lang.String value) {
    Objects.requireNonNull(value);
    message.bitField |= 16;
    message.subtitle = value;
  }

  public static void addAllTags(ComponentInfo message, Iterable values) {
    ProtoList<java.lang.String> list = message.tags;
    if (!list.isMutable()) {
      int size = list.size();
      // The new capacity is 10 for an empty list and double the size otherwise, so a list of 3
      // tags gets a mutable copy sized 6.
      message.tags = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }
    List tags = message.tags;
    Charset charset = ProtoInternal.CHARSET;
    Objects.requireNonNull(values);
    if (tags instanceof ArrayList && values instanceof Collection) {
      ArrayList arrayList = (ArrayList) tags;
      int size = tags.size();
      arrayList.ensureCapacity(((Collection) values).size() + size);
    }
    // size marks where this call's additions begin. The error index and the rollback both use it.
    int size = tags.size();
    for (Object element : values) {
      if (element == null) {
        int currentSize = tags.size();
        // The reported index is relative to values. With 2 existing tags and input [a, null], the
        // list holds 3 entries when null is reached, which gives index 3 - 2 = 1.
        java.lang.String errorMessage = androidx.fragment.app.a_2.a(37, "Element at index ")
            .append(currentSize - size).append(" is null.").toString();
        // Roll back the elements added so far before failing.
        int index = tags.size();
        while (--index >= size) {
          tags.remove(index);
        }
        throw new NullPointerException(errorMessage);
      }
      tags.add(element);
    }
  }

  public static void setUrl(ComponentInfo message, java.lang.String value) {
    Objects.requireNonNull(value);
    message.bitField |= 128;
    message.url = value;
  }

  /**
   * setEnabled and setVisible take no value, so they can only set their flag to true along with
   * its presence bit.
   */
  public static void setEnabled(ComponentInfo message) {
    message.bitField |= 512;
    message.enabled = true;
  }

  public static void setVisible(ComponentInfo message) {
    message.bitField |= 256;
    message.visible = true;
  }

  /**
   * Operation 1 returns byte 1, 3 the RawMessageInfo built from DEFAULT_INSTANCE, 4 a new empty
   * message, 5 a new builder and 6 the default instance. Operation 2 and any other value return
   * null.
   */
  @Override
  public final Object dispatch(int operation, Object argX, Object argY) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        };
        java.lang.String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ComponentInfo();
      case 4:
        return new ComponentInfoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
