/*
 * Protobuf lite message holding a header, Extras and a Subdoc. Its shared default instance is
 * registered on class load.
 */
package proto;

public final class RequestMessage extends AbstractMessage<RequestMessage, ProtoBuilder> implements MessageMarker {
   private static final RequestMessage DEFAULT_INSTANCE;
   private int bitField0;
   private Header header;
   private Extras extras;
   private Subdoc subdoc;

   @Override
   public final Object dispatch(int method, Object arg0, Object arg1) {
      // Code 1 returns byte 1, 3 builds schema info, 4 a new message, 5 a builder with argument 7
      // and 6 the default. Code 2 and unknown codes return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new RequestMessage();
         case 4:
            return new ProtoBuilder(7);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public static RequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      // Assigning and registering in one step makes getDefaultInstance return the registered
      // object.
      AbstractMessage.registerDefaultInstance(RequestMessage.class, DEFAULT_INSTANCE = new RequestMessage());
   }
}
