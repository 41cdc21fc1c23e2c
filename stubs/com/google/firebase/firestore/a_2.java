// Stand-in for Cloud Firestore's DocumentReference (not served) under its short name, as
// the references CollectionReference.d(id) makes; see DocumentReference.
package com.google.firebase.firestore;

public final class a_2 extends DocumentReference {

    a_2(String key, FirebaseFirestore firestore) {
        super(key, firestore);
    }
}
