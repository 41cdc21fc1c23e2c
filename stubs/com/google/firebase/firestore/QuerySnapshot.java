// Stand-in for Cloud Firestore's QuerySnapshot (not served), as e_2.get() gives it: the
// documents a query found in the local store, ordered by key (the same as g_2, the name the
// snapshot listener's result has).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(g_2 snapshot) {
        for (f_2 document : snapshot) {
            documents.add(document);
        }
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
