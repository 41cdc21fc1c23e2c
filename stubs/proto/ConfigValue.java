// Compile-only stand-in for an ML Kit SDK protobuf message: used only by the unreached proto.ModelBuilder and proto messages; nothing in the app calls it.
package proto;

public final class ConfigValue extends AbstractMessage<ConfigValue, ModelBuilder> {
    public static ConfigValue getDefaultInstance() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object dispatch(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }
}
