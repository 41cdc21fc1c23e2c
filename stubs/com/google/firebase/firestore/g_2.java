// Compile-only stand-in for Firestore's QuerySnapshot internals (its constructor): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package com.google.firebase.firestore;

public final class g_2 {
    public g_2(e_2 query, ha.k0_2 snapshot, FirebaseFirestore firestore) {
    }
}
