// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (Registry): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class Registry {
    public static Object primitiveWrappers;

    public static TaskCompleter getKeyManager(String typeUrl, Class primitiveClass) {
        throw new UnsupportedOperationException();
    }

    public static Object getPrimitive(String typeUrl, ByteString value, Class primitiveClass) {
        throw new UnsupportedOperationException();
    }
}
