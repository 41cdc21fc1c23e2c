// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served): the members that
// the code calls on the public type; the user itself is e9.f_2.
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser {

    /**
     * getUid.
     */
    public abstract String v1();

    public abstract boolean isAnonymous();

    public abstract List<? extends UserInfo> getProviderData();
}
