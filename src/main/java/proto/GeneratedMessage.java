package proto;

public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends proto.MessageBuilder2<MessageType, BuilderType>> extends AbstractMessage<MessageType, BuilderType> implements MessageMarker {
    public ExtensionSet<ExtensionDescriptor> extensions = ExtensionSet.EMPTY;
}
