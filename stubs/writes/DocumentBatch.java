// Stand-in for Cloud Firestore's WriteBatch (not served) under the name WordWriteCallback uses;
// see fa.u_2.
package writes;

import com.google.firebase.firestore.FirebaseFirestore;

public final class DocumentBatch extends fa.u_2 {

    public DocumentBatch(FirebaseFirestore firestore) {
        super(firestore);
    }
}
