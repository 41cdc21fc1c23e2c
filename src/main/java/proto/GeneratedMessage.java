/*
 * Base for messages that carry an extension field map, which starts as the shared FieldMap.EMPTY.
 * MessageBuilder2 clones this map when copying and freezes it when building.
 */
package proto;

public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends proto.MessageBuilder2<MessageType, BuilderType>> extends AbstractMessage<MessageType, BuilderType> implements MessageMarker {
    public FieldMap<ExtensionDescriptor> extensions = FieldMap.EMPTY;
}
