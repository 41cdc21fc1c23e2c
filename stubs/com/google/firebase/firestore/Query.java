// Stand-in for Cloud Firestore's Query (not served): the documents of one collection whose
// fields equal the where-equal filters, read from the local store (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> filters;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(filters);
        more.put(field, value);
        return new Query(firestore, path, more);
    }

    public Task<QuerySnapshot> get() {
        return firestore.read(path, null, filters).continueWith(task -> new QuerySnapshot(task.getResult()));
    }

    /** Fires once, with the documents as they are now. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return ListenerRegistration.once(get(), listener);
    }
}
