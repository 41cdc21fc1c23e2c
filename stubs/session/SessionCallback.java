// Compile-only stand-in for an R8-merged Play services session callback: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package session;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionCallback {
    public SessionCallback(TaskCompletionSource source) {
    }
}
