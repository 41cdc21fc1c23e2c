// Stand-in for Firebase Authentication's internal FirebaseUser implementation (firebase-auth, not
// served; named as the code calls it): the user the local accounts sign in.
package g9;

import com.google.firebase.FirebaseApp;

import java.util.List;

import e9.f_2;
import e9.r_2;

public class f0_2 extends f_2 {

    /**
     * Whether the last sign-in made this user (AdditionalUserInfo.isNewUser); nothing reads it.
     */
    public boolean A;

    public f0_2(FirebaseApp app, String uid, boolean anonymous, List<r_2> providerData) {
        super(app, uid, anonymous, providerData);
    }
}
