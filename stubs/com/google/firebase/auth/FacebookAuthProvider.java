// Stand-in for Firebase Authentication's FacebookAuthProvider (firebase-auth, not served): a
// credential named by the Facebook access token.
package com.google.firebase.auth;

import com.facebook.AccessToken;

import e9.c_2;

public class FacebookAuthProvider {

    /**
     * The service names the user by the Facebook user id the token stands for, so a new token of
     * the same person signs in the same user. Here that id comes from the Facebook SDK's current
     * token when it is this token (as after a Facebook login); any other token names the user by
     * itself.
     */
    public static c_2 getCredential(String accessToken) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        String key = current != null && accessToken.equals(current.getToken()) ? current.getUserId() : accessToken;
        return new c_2("facebook.com", key, null, null, null);
    }
}
