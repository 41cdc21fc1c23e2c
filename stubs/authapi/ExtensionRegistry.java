// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (ExtensionRegistryLite): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ExtensionRegistry {
    public static ExtensionRegistry getEmptyRegistry() {
        throw new UnsupportedOperationException();
    }
}
