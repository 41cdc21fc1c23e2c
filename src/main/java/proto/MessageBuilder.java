/*
 * Builds a message by mutating a working instance and freezing it in buildPartial. The working
 * instance comes from dispatch(4, ...) on the default instance, which for the message types here
 * returns a new empty message, and clone gets a new builder from dispatch(5, ...). Merging goes
 * through the schema that SchemaRegistry returns for the message class. After a build, the next
 * mergeFrom copies the frozen instance first, so messages already returned stay unchanged.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.zzadj;

public class MessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends BuilderBase<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    /**
     * True once instance has been made immutable and handed out.
     */
    public boolean isBuilt = false;
    public MessageType instance;

    public MessageBuilder(MessageType messagetype) {
        this.defaultInstance = messagetype;
        this.instance = (MessageType) messagetype.dispatch(4, null, null);
    }

    public static final void mergeInternal(AbstractMessage target, AbstractMessage source) {
        SchemaRegistry.INSTANCE.schemaFor(target.getClass()).mergeFrom(target, source);
    }

    @Override
    public final Object clone() {
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dispatch(5, null, null);
        // buildPartial freezes this builder's instance, so later merges on this builder copy
        // first.
        messageBuilder.mergeFrom(buildPartial());
        return messageBuilder;
    }

    public void copyOnWrite() {
        AbstractMessage message = (AbstractMessage) this.instance.dispatch(4, null, null);
        mergeInternal(message, this.instance);
        this.instance = (MessageType) message;
    }

    public MessageType buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType message = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        this.isBuilt = true;
        return this.instance;
    }

    public final MessageType build() {
        MessageType message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // Thrown when the frozen message reports that it is not initialized.
        throw new zzadj();
    }

    public final BuilderType mergeFrom(MessageType messagetype) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        mergeInternal(this.instance, messagetype);
        return (BuilderType) this;
    }

    public ProtoMessage buildPartialUntyped() {
        return buildPartial();
    }

    @Override
    public final ProtoMessage getDefaultMessage() {
        return this.defaultInstance;
    }
}
