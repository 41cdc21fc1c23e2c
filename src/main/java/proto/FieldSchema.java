/*
 * Abstract operations on a message type T: merge two messages, freeze, create and set instances,
 * measure serialized and unknown-field sizes, and write both to a CodedWriter.
 */
package proto;

public abstract class FieldSchema<T, B> {
    public abstract T mergeFrom(T message, T other);

    public abstract void makeImmutable(Object obj);

    public abstract T newInstance(Object obj);

    public abstract void setFieldValue(Object obj, T t);

    public abstract int serializedSize(T t);

    public abstract int unknownFieldsSize(T t);

    public abstract void writeFields(T t, CodedWriter codedWriter);

    public abstract void writeUnknownFields(T t, CodedWriter codedWriter);
}
