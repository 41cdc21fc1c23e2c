// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (PrimitiveSet.Entry): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import com.google.android.gms.internal.firebase_auth_api.m_2;
import com.google.android.gms.internal.firebase_auth_api.n_2;

public final class ManagedKeyEntry<P> {
    public byte[] identifier;
    public m_2 status;

    public ManagedKeyEntry(Object primitive, byte[] identifier, m_2 status, n_2 prefixType) {
    }
}
