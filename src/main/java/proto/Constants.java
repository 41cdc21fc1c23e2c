/*
 * Holds a zero default flag and builds a Sentinel of 1 on class load.
 */
package proto;

import app.signals.Sentinel;

public final class Constants {
   public static final int DEFAULT_FLAG = 0;

   static {
      new Sentinel(1);
   }
}
