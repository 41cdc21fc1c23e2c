/*
 * Value type that overrides both equals and hashCode from Object.
 */
package proto;

public final class UnsupportedValue {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
