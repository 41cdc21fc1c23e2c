// Compile-only stand-in for Firebase Auth's internals (the completer of a call's task): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompleter<T> {
    public TaskCompleter(Object holder, TaskCompletionSource source) {
    }
}
