// Stand-in for Cloud Firestore's DocumentReference (not served): one document of the local
// store (see FirebaseFirestore); a(map) is the code's spelling of set(map).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.batch().set(this, data, options).commit();
    }

    public Task<Void> a(Map<String, Object> data) {
        return set(data);
    }

    public Task<Void> delete() {
        return firestore.batch().delete(this).commit();
    }

    public Task<DocumentSnapshot> get() {
        return firestore.read(path, id, new HashMap<>())
                .continueWith(task -> new DocumentSnapshot(id, task.getResult().get(id)));
    }

    /** Fires once, with the document as it is now. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return ListenerRegistration.once(get(), listener);
    }
}
