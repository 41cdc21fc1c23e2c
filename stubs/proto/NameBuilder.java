// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (a GeneratedMessageLite.Builder whose int picks the message): used only by the unreached proto messages; nothing in the app calls it.
package proto;

public final class NameBuilder extends MessageBuilder {
    public NameBuilder(int messageType) {
        super(null);
    }
}
