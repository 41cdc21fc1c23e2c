// Compile-only stand-in for Firestore's DocumentReference internals (firestore and key): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package com.google.firebase.firestore;

public final class a_2 {
    public Object a;
    public FirebaseFirestore b;
}
