// Compile-only stand-in for a Play services session callback: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package session;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionCallback {
    public SessionCallback(TaskCompletionSource source) {
    }
}
