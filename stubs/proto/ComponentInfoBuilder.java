// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (ComponentInfo's GeneratedMessageLite.Builder): used only by the unreached proto.ComponentInfo; nothing in the app calls it.
package proto;

import app.signals.SignalSource;

public final class ComponentInfoBuilder extends MessageBuilder<ComponentInfo, ComponentInfoBuilder> {
    public ComponentInfoBuilder(SignalSource source) {
        super(ComponentInfo.getDefaultInstance());
    }
}
