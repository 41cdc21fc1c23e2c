// Stand-in for Cloud Firestore's WriteBatch (not served) under the name ActionTask uses; see fa.u_2.
package writes;

import com.google.firebase.firestore.FirebaseFirestore;

public final class Batch extends fa.u_2 {

    public Batch(FirebaseFirestore firestore) {
        super(firestore);
    }
}
