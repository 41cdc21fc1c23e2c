// Stand-in for Firebase Authentication's AuthResult (firebase-auth, not served): the result of a
// sign-in or link task.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
