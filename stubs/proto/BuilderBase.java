// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (AbstractMessageLite.Builder): only the unreached proto.MessageBuilder uses it; nothing in the app
// calls it.
package proto;

public abstract class BuilderBase<MessageType, BuilderType> {
    public abstract ProtoMessage getDefaultMessage();
}
