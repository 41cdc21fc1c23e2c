// Compile-only stand-in for Firebase Auth's internals (a Status from an error message): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package status;

import com.google.android.gms.common.api.Status;

public final class StatusFactory {
    public static Status fromMessage(String message) {
        throw new UnsupportedOperationException();
    }
}
