// Stand-in for Cloud Firestore's one-time snapshot listener (not served): the first event
// completes the result source with the snapshot (or the error), and the listener's registration,
// from the other source, is removed. kind is 0 for a document and 1 for a query, source is 1 in
// both callers; the local store answers both the same way.
package fa;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

public final class d_2 implements EventListener<Object> {

    private final TaskCompletionSource<Object> result;
    private final TaskCompletionSource<ListenerRegistration> registration;

    public d_2(TaskCompletionSource<Object> result, TaskCompletionSource<ListenerRegistration> registration,
            int source, int kind) {
        this.result = result;
        this.registration = registration;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        registration.getTask().getResult().remove();
        if (error != null) {
            result.trySetException(error);
        } else {
            result.trySetResult(value);
        }
    }
}
