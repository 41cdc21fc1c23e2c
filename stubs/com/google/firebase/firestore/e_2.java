// Stand-in for Cloud Firestore's Query (not served) under its short name: a = the core query
// (ha.a0_2), b = its FirebaseFirestore; a(id) = the value a document-id filter compares,
// b() = ready to listen: sets up the client of its FirebaseFirestore; get() = the documents that
// pass it now.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class e_2 {

    public final ha.a0_2 a;
    public final FirebaseFirestore b;

    public e_2(ha.a0_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    public bb.s_2 a(Object id) {
        return new bb.s_2(a.e + "/" + id);
    }

    public void b() {
        b.b();
    }

    public Task<QuerySnapshot> get() {
        b();
        return b.h.query(a).continueWith(task -> new QuerySnapshot(new g_2(this, task.getResult(), b)));
    }
}
