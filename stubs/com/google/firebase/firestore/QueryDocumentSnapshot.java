// Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served): a document that a query
// found, so it always exists (f_2 is its short name).
package com.google.firebase.firestore;

public class QueryDocumentSnapshot extends b_2 {

    QueryDocumentSnapshot(FirebaseFirestore firestore, ja.e_2 document) {
        super(firestore, document.key, document, false, false);
    }
}
