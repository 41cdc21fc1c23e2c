// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (EciesAeadHkdfPublicKey): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class PublicKeyProto {
    public ByteString toByteString() {
        throw new UnsupportedOperationException();
    }
}
