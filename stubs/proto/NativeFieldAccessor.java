// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (UnsafeUtil.Android64MemoryAccessor): only the unreached proto.FieldAccessor uses it; nothing in the app
// calls it.
package proto;

public final class NativeFieldAccessor extends FieldAccessor {
    @Override
    public <L> void putObject(Object target, Object value, long offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putLong(Object target, long offset) {
        throw new UnsupportedOperationException();
    }
}
