// Stand-in for Firebase Authentication's internal AuthResult implementation (firebase-auth, not
// served; named as the code calls it): the result of a sign-in, holding its user.
package g9;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public class a0_2 implements AuthResult {

    private final f0_2 user;

    public a0_2(f0_2 user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
