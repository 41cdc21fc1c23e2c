/*
 * Protobuf lite message with a header, three int fields and a list of ListItem. AbstractMessage
 * drives it through dispatch. A shared default instance is registered when the class loads.
 */
package proto;

public final class ListMessage extends AbstractMessage<ListMessage, ListBuilder> implements MessageMarker {
   private static final ListMessage DEFAULT_INSTANCE;
   private int bitField0;
   private Header header;
   private int version;
   private int flags;
   private int limit;
   private ProtoList<ListItem> items;

   public ListMessage() {
      // Starts with the shared empty list, so a new message has zero items.
      this.items = (ProtoList)EmptyLists.EMPTY;
   }

   @Override
   public final Object dispatch(int method, Object arg0, Object arg1) {
      // Codes are shifted by one. Code 1 returns byte 1, 3 builds the schema info, 4 a new
      // message, 5 a builder and 6 the default instance. Code 2 and any other code return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // Schema objects include ListItem.class and ListItemVerifier.INSTANCE for the repeated
            // item field.
            Object[] objects = new Object[]{"", "", "", ListItem.class, "", ListItemVerifier.INSTANCE, "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ListMessage();
         case 4:
            return new ListBuilder(8);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public static ListMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      // DEFAULT_INSTANCE is assigned inside the call, so the object registered is the one dispatch
      // code 6 returns.
      AbstractMessage.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE = new ListMessage());
   }
}
