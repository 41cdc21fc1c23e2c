/*
 * Abstract contract for a message's extension fields. It checks whether extensions exist, fetches
 * their FieldMap and makes it immutable, looks extensions up by number in full or lite form, and
 * sizes and writes each extension map entry through a CodedWriter.
 */
package proto;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensibleMessage<T>> {
   public abstract boolean hasExtensions(ProtoMessage message);

   public abstract FieldMap<T> getExtensions(Object message);

   public abstract void makeImmutable(Object message);

   public abstract ExtensionResult<T> findByNumber(Object key);

   public abstract ExtensionResult<T> findLiteByNumber(Object key);

   public abstract void setLazy(Object message);

   public abstract int computeSize(Map.Entry<?, ?> entry);

   public abstract void serializeEntry(CodedWriter writer, Map.Entry<?, ?> entry);
}
