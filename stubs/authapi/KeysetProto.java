// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (EncryptedKeyset): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.io.InputStream;

public final class KeysetProto {
    public static KeysetProto parseFrom(InputStream input, ExtensionRegistry registry) {
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void setCiphertext(KeysetProto keysetProto, ByteString ciphertext) {
        throw new UnsupportedOperationException();
    }

    public static void setKeysetInfo(KeysetProto keysetProto, KeyInfo keysetInfo) {
        throw new UnsupportedOperationException();
    }

    public ByteString getEncryptedKeyset() {
        throw new UnsupportedOperationException();
    }
}
