// Stand-in for Cloud Firestore's async queue (not served): a(task) runs the client's work later,
// in order, on the main thread (the local store is small), and completes the returned Task with
// its result.
package na;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class a_2 {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public <T> Task<T> a(Callable<T> task) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        handler.post(() -> {
            try {
                source.setResult(task.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
