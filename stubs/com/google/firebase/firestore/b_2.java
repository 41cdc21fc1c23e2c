// Compile-only stand-in for Firestore's DocumentSnapshot internals (its constructor): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package com.google.firebase.firestore;

public final class b_2 {
    public b_2(FirebaseFirestore firestore, Object key, ja.e_2 document, boolean fromCache, boolean pending) {
    }
}
