/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor.
 */
package database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
    public Runnable activeTask;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public synchronized void execute(final Runnable runnable) {
        // The wrapper schedules the next task in finally, so a task that throws still lets the
        // queue move on.
        this.taskQueue.offer(new Runnable() {

            @Override
            public void run() {
                try {
                    runnable.run();
                }
                finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // Starts a task only when none is active; otherwise the running task's wrapper picks this
        // one up.
        if (this.activeTask == null) {
            this.scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // activeTask becomes null when the queue is empty, which lets the next execute call start
        // work again.
        Runnable runnable = this.activeTask = this.taskQueue.poll();
        if (runnable != null) {
            this.delegate.execute(runnable);
        }
    }
}
