// Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served) under its short name; see
// QueryDocumentSnapshot.
package com.google.firebase.firestore;

public final class f_2 extends QueryDocumentSnapshot {

    f_2(FirebaseFirestore firestore, ja.e_2 document) {
        super(firestore, document);
    }
}
