// Compile-only stand-in for Firebase Auth's internals (a failure result with credential): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import auth.Credential;

import com.google.android.gms.common.api.Status;

public final class ResultParcel {
    public ResultParcel(Status status, Credential credential, String email, String tenantId) {
    }
}
