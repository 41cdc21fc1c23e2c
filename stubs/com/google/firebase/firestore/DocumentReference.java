// Stand-in for Cloud Firestore's DocumentReference (not served): one document of the local
// store, a = its key "collection/id", b = its FirebaseFirestore. a(map) = set(map),
// b(map, options) = set(map, options).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;

import model.WritePrecondition;
import parsing.ParsedData;
import writes.Mutation;
import writes.WriteOptions;

/**
 * Holds one document of the on-device store by its key. Unlike Firestore, which also maps plain
 * Java objects, set(Object) here casts to Map, so any other object throws ClassCastException.
 */
public class DocumentReference {

    public final String a;
    public final FirebaseFirestore b;

    DocumentReference(String a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        return b((Map<String, Object>) data, WriteOptions.DEFAULT);
    }

    public Task<Void> a(Map<String, Object> data) {
        return b(data, WriteOptions.DEFAULT);
    }

    public Task<Void> b(Map<String, Object> data, fa.q_2 options) {
        ParsedData parsed = options.merge ? b.f.d(data, options.fieldMask) : b.f.f(data);
        b.b();
        return b.h.write(Collections.singletonList(parsed.toMutation(a, WritePrecondition.NONE)));
    }

    public Task<Void> delete() {
        b.b();
        return b.h.write(Collections.singletonList(new Mutation(a, null, false)));
    }

    public Task<DocumentSnapshot> get() {
        b.b();
        return b.h.document(a).continueWith(task -> (DocumentSnapshot) new b_2(b, a, task.getResult(), false, false));
    }
}
