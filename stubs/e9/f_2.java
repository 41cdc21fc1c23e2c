// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served; named as
// the code calls it): a signed-in user of the local FirebaseAuth stand-in.
package e9;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.List;

public class f_2 extends FirebaseUser {

    private final FirebaseApp app;
    private final String uid;
    private boolean anonymous;
    private List<r_2> providerData;

    public f_2(FirebaseApp app, String uid, boolean anonymous, List<r_2> providerData) {
        this.app = app;
        this.uid = uid;
        this.anonymous = anonymous;
        this.providerData = providerData;
    }

    /**
     * Takes the anonymous flag and the providers of the same user as stored after a sign-in or link.
     */
    public void update(f_2 stored) {
        anonymous = stored.anonymous;
        providerData = stored.providerData;
    }

    @Override
    public String v1() {
        return uid;
    }

    /**
     * isAnonymous.
     */
    public boolean w1() {
        return anonymous;
    }

    /**
     * getProviderData.
     */
    public List<r_2> t1() {
        return providerData;
    }

    /**
     * The FirebaseApp the user belongs to.
     */
    public FirebaseApp x1() {
        return app;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }
}
