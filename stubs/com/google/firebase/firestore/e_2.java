// Compile-only stand-in for Firestore's Query internals (query and firestore): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package com.google.firebase.firestore;

public final class e_2 {
    public Object a;
    public FirebaseFirestore b;

    public e_2(Object query, FirebaseFirestore firestore) {
    }
}
