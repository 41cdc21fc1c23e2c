// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (EciesAeadHkdfPrivateKey): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import com.google.android.gms.internal.firebase_auth_api.zzaae;

public final class EciesKeyParser {
    public static EciesKeyParser parseFrom(ByteString value, ExtensionRegistry registry) throws zzaae {
        throw new UnsupportedOperationException();
    }

    public PublicKeyProto getPublicKey() {
        throw new UnsupportedOperationException();
    }
}
