/*
 * Protobuf lite message with an int expiry, a validity flag, Extras and Metadata. Its default
 * instance is registered on class load.
 */
package proto;

public final class TokenMessage extends AbstractMessage<TokenMessage, TokenBuilder> implements MessageMarker {
   private static final TokenMessage DEFAULT_INSTANCE;
   private int bitField0;
   private int expiresAt;
   private boolean valid;
   private Extras extras;
   private Metadata metadata;

   @Override
   public final Object dispatch(int method, Object arg0, Object arg1) {
      // Code 1 returns byte 1, 3 builds schema info, 4 a new message, 5 a builder with argument 3
      // and 6 the default. Code 2 and unknown codes return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // EnumVerifier.INSTANCE sits in the schema objects next to the entries it checks.
            Object[] objects = new Object[]{"", "", EnumVerifier.INSTANCE, "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new TokenMessage();
         case 4:
            return new TokenBuilder(3);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public static TokenMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      AbstractMessage.registerDefaultInstance(TokenMessage.class, DEFAULT_INSTANCE = new TokenMessage());
   }
}
