// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (Keyset.Key): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import com.google.android.gms.internal.firebase_auth_api.m_2;
import com.google.android.gms.internal.firebase_auth_api.n_2;

public final class KeyEntry {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void setKeyData(KeyEntry entry, KeyData keyData) {
        throw new UnsupportedOperationException();
    }

    public KeyData getKeyData() {
        throw new UnsupportedOperationException();
    }

    public boolean hasKeyData() {
        throw new UnsupportedOperationException();
    }

    public m_2 getStatus() {
        throw new UnsupportedOperationException();
    }

    public n_2 getOutputPrefixType() {
        throw new UnsupportedOperationException();
    }

    public int getKeyId() {
        throw new UnsupportedOperationException();
    }
}
