/*
 * Builds ProtoMessageF-typed builders whose starting message is chosen by the integer type code
 * passed to the constructor.
 */
package proto;

public final class ProtoMessageFactory extends MessageBuilder<ProtoMessageF,
    ProtoMessageFactory> {
  public ProtoMessageFactory(int messageType) {
    // The helper must be static because Java allows no instance calls in the arguments to super.
    super(defaultInstanceFor(messageType));
  }

  // Each builder variant starts from the default instance of its own message type.
  @SuppressWarnings("unchecked")
  private static <M> M defaultInstanceFor(int messageType) {
    switch (messageType) {
      case 1:
        return (M) ProtoMessageA.getDefaultInstance();
      case 2:
        return (M) ProtoMessageB.getDefaultInstance();
      case 3:
        return (M) ProtoMessageC.getDefaultInstance();
      case 4:
        return (M) ProtoMessageD.getDefaultInstance();
      case 5:
        return (M) ProtoMessageE.getDefaultInstance();
      case 6:
        return (M) ProtoMessageG.getDefaultInstance();
      case 7:
        return (M) StatusMessage.getDefaultInstance();
      case 8:
        return (M) ListMessage.getDefaultInstance();
      case 9:
        return (M) ProtoMessageH.getDefaultInstance();
      case 10:
        return (M) ProtoMessageI.getDefaultInstance();
      // Any code outside 1 to 10, including 0 and negatives, falls back to ProtoMessageF's default
      // instance.
      default:
        return (M) ProtoMessageF.getDefaultInstance();
    }
  }
}
