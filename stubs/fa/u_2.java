// Stand-in for Cloud Firestore's WriteBatch (not served) under its short name: writes that
// a() (commit) applies to the local store at once; a batch is used once. writes.Batch and
// writes.DocumentBatch are the same batch under the names ActionTask and WordWriteCallback use.
package fa;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import writes.Mutation;

public class u_2 {

    public final FirebaseFirestore firestore;
    public final List<Mutation> mutations = new ArrayList<>();
    private boolean committed;

    public u_2(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public u_2 delete(DocumentReference document) {
        verifyNotCommitted();
        mutations.add(new Mutation(document.a, null, false));
        return this;
    }

    public Task<Void> a() {
        verifyNotCommitted();
        committed = true;
        firestore.b();
        return firestore.h.write(mutations);
    }
}
