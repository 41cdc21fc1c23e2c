// Stand-in for Firebase Authentication's internal sign-in callback (firebase-auth, not served;
// named as the code calls it): makes the user a request signed in the current user of
// its FirebaseAuth, kept across restarts, and gives the sign-in's AuthResult. A sign-in or link that
// keeps the signed-in uid updates the current user object in place, as its holders keep it.
package e9;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import g9.a0_2;
import g9.f0_2;

public class g0_2 {

    private final FirebaseAuth auth;

    public g0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public AuthResult a(String uid) {
        auth.e.store.edit().putString("current", uid).apply();
        f0_2 user = auth.e.load(uid);
        if (auth.f != null && uid.equals(auth.f.v1())) {
            auth.f.update(user);
            user = (f0_2) auth.f;
        } else {
            auth.f = user;
        }
        return new a0_2(user);
    }
}
