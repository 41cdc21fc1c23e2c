// Stand-in for Firebase Authentication's FacebookAuthProvider (firebase-auth, not served): a
// credential named by the Facebook access token.
package com.google.firebase.auth;

import e9.c_2;

public class FacebookAuthProvider {

    public static c_2 getCredential(String accessToken) {
        return new c_2("facebook.com", accessToken, null, null, null);
    }
}
