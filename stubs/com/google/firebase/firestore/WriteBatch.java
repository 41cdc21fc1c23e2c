// Stand-in for Cloud Firestore's WriteBatch (not served): sets and deletes that commit() applies
// to the local store at once (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<Object[]> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        return set(document, data, null);
    }

    /** Takes the fields as they are now, so the caller may refill its map afterwards. */
    public WriteBatch set(DocumentReference document, Object data, SetOptions options) {
        writes.add(new Object[]{document.path, document.id, new HashMap<>((Map<?, ?>) data),
                options != null && options.merge});
        return this;
    }

    public WriteBatch delete(DocumentReference document) {
        writes.add(new Object[]{document.path, document.id, null, false});
        return this;
    }

    public Task<Void> commit() {
        return firestore.write(writes);
    }
}
