// Stand-in for Firebase Authentication's UserInfo entries of FirebaseUser.getProviderData()
// (firebase-auth, not served; named as the code calls it).
package e9;

import android.net.Uri;

import com.google.firebase.auth.UserInfo;

public class r_2 implements UserInfo {

    private final String providerId;
    private final String displayName;
    private final String email;
    /**
     * Unlike the library's UserInfo entries, this stub holds no uid, phone number or
     * email-verified flag.
     */
    private final Uri photoUrl;

    public r_2(String providerId, String displayName, String email, Uri photoUrl) {
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /**
     * getDisplayName.
     */
    public String c1() {
        return displayName;
    }

    /**
     * getProviderId.
     */
    public String j1() {
        return providerId;
    }

    /**
     * getPhotoUrl.
     */
    public Uri B() {
        return photoUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
