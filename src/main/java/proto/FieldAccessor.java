/*
 * Abstract writer that stores values into objects at memory offsets. It is shared as a native and
 * a safe implementation.
 */
package proto;

public abstract class FieldAccessor {
   public static final FieldAccessor NATIVE = new NativeFieldAccessor();
   public static final FieldAccessor SAFE = new SafeFieldAccessor();

   public abstract <L> void putObject(Object target, Object value, long offset);

   public abstract void putLong(Object target, long offset);
}
