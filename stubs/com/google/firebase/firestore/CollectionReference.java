// Stand-in for Cloud Firestore's CollectionReference (not served): a collection of the local
// store, queried as a whole (see e_2); d/c are the code's spellings of document(id)/document().
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.UUID;

public class CollectionReference extends e_2 {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(new ha.a0_2(path, null, new ArrayList<>(), new ArrayList<>(), -1, null, null, null), firestore);
    }

    public DocumentReference document(String id) {
        return new a_2(a.e + "/" + id, b);
    }

    /** A new document with a random id. */
    public DocumentReference document() {
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    public a_2 d(String id) {
        return new a_2(a.e + "/" + id, b);
    }

    public DocumentReference c() {
        return document();
    }
}
