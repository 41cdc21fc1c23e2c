// Stand-in for Cloud Firestore's async event listener (not served): passes each event on to the
// app's listener on the given executor, unless muted by then.
package ha;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

public final class e_2<T> implements EventListener<T> {

    private final Executor executor;
    private final EventListener<T> listener;
    private volatile boolean muted;

    public e_2(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(T value, FirebaseFirestoreException error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(value, error);
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
