/*
 * Protobuf lite message holding one int code, with an EnumVerifier in its schema. Its default
 * instance is registered on class load.
 */
package proto;

public final class StatusMessage extends AbstractMessage<StatusMessage, StatusBuilder> implements MessageMarker {
   private static final StatusMessage DEFAULT_INSTANCE;
   private int bitField0;
   private int code;

   @Override
   public final Object dispatch(int method, Object arg0, Object arg1) {
      // Code 1 returns byte 1, 3 builds schema info, 4 a new message, 5 a builder and 6 the
      // default. Code 2 and any other code return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // EnumVerifier.INSTANCE sits in the schema objects alongside the code field.
            Object[] objects = new Object[]{"", "", EnumVerifier.INSTANCE};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new StatusMessage();
         case 4:
            return new StatusBuilder(7);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public static StatusMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      AbstractMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE = new StatusMessage());
   }
}
