// Stand-in for Cloud Firestore's query listener (not served): what the client tells about one
// listened query, its view snapshot or the error, goes to the listener.
package ha;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class b0_2 {

    public final a0_2 query;
    private final e_2<k0_2> listener;

    public b0_2(a0_2 query, j_2.a_2 options, e_2<k0_2> listener) {
        this.query = query;
        this.listener = listener;
    }

    public void onViewSnapshot(k0_2 snapshot) {
        listener.onEvent(snapshot, null);
    }

    public void onError(FirebaseFirestoreException error) {
        listener.onEvent(null, error);
    }
}
