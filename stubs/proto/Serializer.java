// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Schema): only the unreached proto.MessageBuilder and MessageFieldSerializer use it; nothing in the app
// calls it.
package proto;

public interface Serializer<T> {
    boolean isInitialized(T message);

    void mergeFrom(T message, T other);

    int getSerializedSize(T message);

    void writeTo(T message, CodedWriter writer);

    void makeImmutable(T message);

    boolean equals2(T message, T other);

    int hashCode2(T message);
}
