// Stand-in for Firebase Authentication's internal backend request (firebase-auth, not served;
// named as the code calls it): a sign-in request that the backend client (ta_2) runs
// against the local accounts; its callback (e9.g0_2) then makes the signed-in user current.
package s6;

import e9.g0_2;

public abstract class oc_2 {

    public g0_2 callback;

    /**
     * Sets the app the request is made for. The local accounts serve the one default app, so
     * nothing is kept.
     */
    public void e(y8.c_2 app) {
    }

    /**
     * Sets the callback that receives the signed-in user.
     */
    public void c(g0_2 callback) {
        this.callback = callback;
    }

    /**
     * Runs the request against the local accounts and gives the uid of the user it signs in.
     */
    public abstract String a(ta_2 accounts) throws Exception;
}
