// Stand-in for Cloud Firestore's QuerySnapshot (not served): the documents a query found in the
// local store, ordered by id.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(Map<String, Map<String, Object>> found) {
        for (Map.Entry<String, Map<String, Object>> entry : new TreeMap<>(found).entrySet()) {
            documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
        }
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
