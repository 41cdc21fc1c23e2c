// Stand-in for Cloud Firestore's DocumentSnapshot (not served) under its short name: made
// from the stored document (null: there is none) of a key; fromCache and pending change nothing
// here (the store is on the device and writes at once).
package com.google.firebase.firestore;

public class b_2 extends DocumentSnapshot {

    public b_2(FirebaseFirestore firestore, String key, ja.e_2 document, boolean fromCache, boolean pending) {
        super(document == null ? null : document.fields);
    }
}
