/*
 * Builder whose behaviour is chosen by a tag. Tag 0 comes from the constructor that takes a
 * message, and it treats the instance as a GeneratedMessage with an extension map. Copying clones
 * that map, and building freezes it before the base build runs. Any other tag picks a starting
 * default instance by number and defers to the base builder for both copying and building.
 */
package proto;

public class MessageBuilder2<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends proto.MessageBuilder2<MessageType, BuilderType>> extends MessageBuilder {
    public final int tag;

    public MessageBuilder2(GeneratedMessage message) {
        super(message);
        this.tag = 0;
    }

    // The tag selects the default message this builder starts from and how it builds.
    public MessageBuilder2(int tag) {
        // The helper must be static because it runs before the superclass constructor returns. For
        // example, tag 5 starts from TranslateConfig's default, while tags 1 or 9 fall back to
        // ProtoMessageDefault.
        super(selectDefaultInstance(tag));
        this.tag = tag;
    }

    private static AbstractMessage selectDefaultInstance(int tag) {
        switch (tag) {
            case 2: {
                return ProtoMessageA.getDefaultInstance();
            }
            case 3: {
                return ProtoMessageB.getDefaultInstance();
            }
            case 4: {
                return ProtoMessageC.getDefaultInstance();
            }
            case 5: {
                return TranslateConfig.getDefaultInstance();
            }
            case 6: {
                return ProtoMessageE.getDefaultInstance();
            }
            case 7: {
                return ProtoMessageF.getDefaultInstance();
            }
            case 8: {
                return ProtoMessageD.getDefaultInstance();
            }
        }
        return ProtoMessageDefault.getDefaultInstance();
    }

    @Override
    public void copyOnWrite() {
        switch (this.tag) {
        case 0: {
            super.copyOnWrite();
            GeneratedMessage defaultInstance = (GeneratedMessage) this.instance;
            // This runs after the base copy, so the cloned map is stored on the instance the
            // builder holds at that point.
            defaultInstance.extensions = defaultInstance.extensions.clone();
            break;
        }
        default: {
            super.copyOnWrite();
            break;
        }
        }
    }

    @Override
    public AbstractMessage buildPartial() {
        switch (this.tag) {
        case 0: {
            return this.buildMessage();
        }
        default: {
            return super.buildPartial();
        }
        }
    }

    @Override
    public ProtoMessage buildPartialUntyped() {
        switch (this.tag) {
        case 0: {
            // For tag 0, both build paths go through buildMessage so the extension map is frozen
            // before returning. Other tags call buildPartial, which reaches the base version.
            return this.buildMessage();
        }
        default: {
            return this.buildPartial();
        }
        }
    }

    public MessageType buildMessage() {
        // An instance that is already built is returned as is, so a repeated build neither freezes
        // the map again nor rebuilds.
        if (this.isBuilt) {
            return (MessageType) this.instance;
        }
        ((GeneratedMessage) this.instance).extensions.makeImmutable();
        return (MessageType) super.buildPartial();
    }
}
