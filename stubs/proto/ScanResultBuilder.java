// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (GeneratedMessageLite.Builder): used only by the unreached proto.ModelBuilder; nothing in the app calls it.
package proto;

public class ScanResultBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends MessageBuilder<MessageType, BuilderType> {
    public ScanResultBuilder(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
