// Stand-in for Firebase Authentication's UserInfo (firebase-auth, not served): one provider's
// profile of a user; the entries themselves are e9.r_2.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {

    String getDisplayName();

    String getEmail();

    Uri getPhotoUrl();
}
