// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (Keyset): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import com.google.android.gms.internal.firebase_auth_api.zzaae;

import java.util.List;

/**
 * Every method here throws UnsupportedOperationException, unlike the library's Keyset protobuf
 * message, which parses, serializes and reports its keys and primary key id.
 */
public final class Keyset {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void addKey(Keyset keyset, KeyEntry entry) {
        throw new UnsupportedOperationException();
    }

    public static void setPrimaryKeyId(Keyset keyset, int primaryKeyId) {
        throw new UnsupportedOperationException();
    }

    public static Keyset parseFrom(byte[] bytes, ExtensionRegistry registry) throws zzaae {
        throw new UnsupportedOperationException();
    }

    public int getKeyCount() {
        throw new UnsupportedOperationException();
    }

    public int getSerializedSize() {
        throw new UnsupportedOperationException();
    }

    public void writeTo(CodedOutputStream output) {
        throw new UnsupportedOperationException();
    }

    public List<KeyEntry> getKeyList() {
        throw new UnsupportedOperationException();
    }

    public int getPrimaryKeyId() {
        throw new UnsupportedOperationException();
    }

    public byte[] toByteArray() {
        throw new UnsupportedOperationException();
    }
}
