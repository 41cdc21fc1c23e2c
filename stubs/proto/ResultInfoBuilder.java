// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (ResultInfo's GeneratedMessageLite.Builder): used only by the unreached proto.ResultInfo; nothing in the app calls it.
package proto;

import app.signals.SignalSource;

public final class ResultInfoBuilder extends MessageBuilder<ResultInfo, ResultInfoBuilder> {
    public ResultInfoBuilder(SignalSource source) {
        super(ResultInfo.getDefaultInstance());
    }
}
