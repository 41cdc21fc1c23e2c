// Stand-in for Cloud Firestore's query snapshot listener (not served): makes the query's
// snapshot (com.google.firebase.firestore.g_2) from the client's view snapshot for the app's
// listener.
package fa;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.e_2;
import com.google.firebase.firestore.g_2;

public final class o_2 implements EventListener<ha.k0_2> {

    private final e_2 query;
    private final EventListener<? super g_2> listener;

    public o_2(e_2 query, EventListener<? super g_2> listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onEvent(ha.k0_2 snapshot, FirebaseFirestoreException error) {
        listener.onEvent(error != null ? null : new g_2(query, snapshot, query.b), error);
    }
}
