/*
 * Holder with a volatile shared instance slot and a prebuilt EMPTY_INSTANCE made through the
 * boolean constructor.
 */
package proto;

import java.util.Collections;
import java.util.HashMap;

public final class EmptyMapHolder {
   public static volatile EmptyMapHolder instance;
   public static final EmptyMapHolder EMPTY_INSTANCE = new EmptyMapHolder(true);

   public EmptyMapHolder() {
      new HashMap();
   }

   public EmptyMapHolder(boolean empty) {
      Collections.emptyMap();
   }
}
