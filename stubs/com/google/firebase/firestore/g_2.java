// Stand-in for Cloud Firestore's QuerySnapshot (not served) under its short name: the
// documents a query found in the local store (the view snapshot), ordered by key.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class g_2 implements Iterable<f_2> {

    private final List<f_2> documents = new ArrayList<>();

    public g_2(e_2 query, ha.k0_2 snapshot, FirebaseFirestore firestore) {
        for (ja.e_2 document : snapshot.documents) {
            documents.add(new f_2(firestore, document));
        }
    }

    @Override
    public Iterator<f_2> iterator() {
        return documents.iterator();
    }
}
