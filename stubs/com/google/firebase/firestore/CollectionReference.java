// Stand-in for Cloud Firestore's CollectionReference (not served): a collection of the local
// store (see FirebaseFirestore); d/c are the code's spellings of document(id)/document().
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new HashMap<>());
    }

    public String getId() {
        return path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** A new document with a random id. */
    public DocumentReference document() {
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    public DocumentReference d(String id) {
        return document(id);
    }

    public DocumentReference c() {
        return document();
    }
}
