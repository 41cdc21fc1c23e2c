// Stand-in for Firebase Authentication's internal e-mail/password sign-in request (firebase-auth,
// not served; named as the code calls it): signs in the stored account of that e-mail
// address when the password matches.
package s6;

import com.google.firebase.FirebaseException;

public class gb_2 extends oc_2 {

    private final String email;
    private final String password;

    /**
     * The local accounts have no tenants, so tenantId (null) is not kept.
     */
    public gb_2(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String a(ta_2 accounts) throws Exception {
        if (!ta_2.hash(password).equals(accounts.store.getString("password:" + email, null))) {
            throw new FirebaseException("The password is invalid or the user does not have a password.");
        }
        return accounts.store.getString("account:password:" + email, null);
    }
}
