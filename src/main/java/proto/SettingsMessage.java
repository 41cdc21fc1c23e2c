/*
 * Protobuf lite message with a header, a language record, Extras and two item lists. Two static
 * converters are built with arguments 9 and 5. Dispatch supplies schema info with two verifiers,
 * new instances, builders and the registered default instance.
 */
package proto;

import convert.IndexedConverter;

public final class SettingsMessage extends AbstractMessage<SettingsMessage, SettingsBuilder> implements MessageMarker {
   private static final Converter<Integer, Object> INT_CONVERTER = new IndexedConverter(9);
   private static final Converter<Integer, Object> OBJECT_CONVERTER = new ValueConverter(5);
   private static final SettingsMessage DEFAULT_INSTANCE;
   private int bitField0;
   private Header header;
   private LanguageRecord language;
   private Extras extras;
   private ItemList items;
   private ItemList otherItems;

   public SettingsMessage() {
      this.items = EmptyLists.EMPTY;
      // Both lists start as the same shared EMPTY object, so a new message holds no items in
      // either list.
      this.otherItems = this.items;
   }

   @Override
   public final Object dispatch(int method, Object arg0, Object arg1) {
      // Codes are shifted by one. Code 1 returns byte 1, 3 builds schema info, 4 a new message, 5
      // a builder with argument 7 and 6 the default. Code 2 and unknown codes return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // The two verifier instances sit among the schema objects, next to the entries they
            // check.
            Object[] objects = new Object[]{"", "", "", "", SettingsValueVerifier.INSTANCE, "", SettingsEntryVerifier.INSTANCE, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new SettingsMessage();
         case 4:
            return new SettingsBuilder(7);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public static SettingsMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      // DEFAULT_INSTANCE is assigned inside the registration call, so both refer to the same
      // object.
      AbstractMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE = new SettingsMessage());
   }
}
