// Helper of the Firebase stand-ins (no such class in the real SDK): runs a piece of work on the
// main thread and completes a served Tasks Task with its result or its exception, as the real
// Firebase services complete their tasks on the main thread.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MainThreadTasks {

    private MainThreadTasks() {
    }

    public static <T> Task<T> call(final Callable<T> work) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }
}
