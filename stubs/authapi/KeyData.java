// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (KeyData): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import com.google.android.gms.internal.firebase_auth_api.l_2;

public final class KeyData {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void setTypeUrl(KeyData keyData, String typeUrl) {
        throw new UnsupportedOperationException();
    }

    public static void setValue(KeyData keyData, ByteString value) {
        throw new UnsupportedOperationException();
    }

    public static void setKeyMaterialType(KeyData keyData, l_2 materialType) {
        throw new UnsupportedOperationException();
    }

    public l_2 getKeyMaterialType() {
        throw new UnsupportedOperationException();
    }

    public String getTypeUrl() {
        throw new UnsupportedOperationException();
    }

    public ByteString getValue() {
        throw new UnsupportedOperationException();
    }
}
