// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (ByteString): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ByteString {
    public static ByteString copyFrom(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        throw new UnsupportedOperationException();
    }

    public byte[] toByteArray() {
        throw new UnsupportedOperationException();
    }
}
