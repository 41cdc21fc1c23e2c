// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth, not served): local accounts
// kept in the app's private preferences (s6.ta_2). Anonymous sign-in makes a new user with a stable
// uid, an e-mail sign-in needs a stored account and its password, a credential (Google, Facebook)
// signs in the user that credential names (made on first use), linking adds the credential to the
// user and keeps the uid, sign-out clears the current user, and the current user is read back on a
// restart. Tasks are the served Tasks library's, completed on the main thread. The internal names
// that the code calls (a, e, i, s6.*, e9.g0_2, g9.*) are kept.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.MainThreadTasks;

import java.util.UUID;
import java.util.concurrent.Callable;

import e9.c_2;
import e9.f_2;
import e9.g0_2;
import g9.a0_2;
import g9.f0_2;
import s6.eb_2;
import s6.oc_2;
import s6.ta_2;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseApp app;

    /**
     * The app, under the short name that the sign-in requests take.
     */
    public final y8.c_2 a;

    /**
     * The backend client: the local accounts.
     */
    public final ta_2 e;

    /**
     * The tenant id of sign-in requests: the local accounts have no tenants.
     */
    public String i;

    /**
     * The signed-in user (getCurrentUser()), null when no one is signed in.
     */
    public f_2 f;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        a = y8.c_2.c();
        e = new ta_2(app);
        String uid = e.store.getString("current", null);
        f = uid == null ? null : e.load(uid);
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /**
     * An anonymous user who is signed in stays; otherwise a new anonymous user is made.
     */
    public Task<AuthResult> signInAnonymously() {
        if (f != null && f.w1()) {
            f0_2 user = (f0_2) f;
            user.A = false;
            return Tasks.forResult(new a0_2(user));
        }
        oc_2 request = new eb_2(i);
        request.e(a);
        request.c(new g0_2(this));
        return e.a(request);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return signIn(() -> {
            if (e.store.contains("password:" + email)) {
                throw new FirebaseException("The email address is already in use by another account.");
            }
            e.store.edit().putString("password:" + email, ta_2.hash(password)).apply();
            return e.addProvider(UUID.randomUUID().toString().replace("-", ""), new c_2("password", email, null, email, null));
        });
    }

    /**
     * signInWithCredential: the user that the credential names, made on its first sign-in.
     */
    public Task<AuthResult> d(c_2 credential) {
        return signIn(() -> {
            String uid = e.store.getString(ta_2.account(credential), null);
            return uid != null ? uid : e.addProvider(UUID.randomUUID().toString().replace("-", ""), credential);
        });
    }

    /**
     * signOut.
     */
    public void e() {
        e.store.edit().remove("current").apply();
        f = null;
    }

    /**
     * Links the credential to the user (FirebaseUser.linkWithCredential): the uid stays. Fails when
     * the credential already names another user.
     */
    public Task<AuthResult> j(f_2 user, c_2 credential) {
        return signIn(() -> {
            String owner = e.store.getString(ta_2.account(credential), null);
            if (owner != null && !owner.equals(user.v1())) {
                throw new FirebaseException("This credential is already associated with a different user account.");
            }
            return owner != null ? owner : e.addProvider(user.v1(), credential);
        });
    }

    /**
     * Runs work (which gives the uid to sign in) on the main thread, makes that user current and
     * completes the task with it.
     */
    private Task<AuthResult> signIn(final Callable<String> work) {
        return MainThreadTasks.call(() -> new g0_2(this).a(work.call()));
    }
}
