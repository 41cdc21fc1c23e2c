// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (the private key validation): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class KeyValidator {
    public static void validate(EciesKeyParser privateKey) {
        throw new UnsupportedOperationException();
    }
}
