/*
 * Builder for ChunkMessage that starts from ChunkMessage's shared default instance with either
 * constructor.
 */
package proto;

import app.signals.ExtensionRegistry;

public final class ChunkBuilder extends MessageBuilder<ChunkMessage, ChunkBuilder> {
    public ChunkBuilder() {
        super(ChunkMessage.getDefaultInstance());
    }

    public ChunkBuilder(ExtensionRegistry registry) {
        super(ChunkMessage.getDefaultInstance());
    }
}
