// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth, not served): local accounts
// kept in the app's private preferences. Anonymous sign-in makes a new user with a stable uid, an
// e-mail sign-in needs a stored account and its password, a credential (Google, Facebook) signs in
// the user that credential names (made on first use), linking adds the credential to the user and
// keeps the uid, sign-out clears the current user, and the current user is read back on a restart.
// Tasks are the served Tasks library's, completed on the main thread.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.MainThreadTasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import e9.c_2;
import e9.f_2;
import e9.r_2;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseApp app;

    /**
     * Keys: "current" = uid of the signed-in user, "user:<uid>" = the user as JSON, "account:<provider
     * id>:<key>" = uid of the user that a credential names, "password:<email>" = password hash.
     */
    private final SharedPreferences store;

    /**
     * The signed-in user (getCurrentUser()), null when no one is signed in.
     */
    public f_2 f;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        store = app.getApplicationContext().getSharedPreferences("com.google.firebase.auth.api.Store", Context.MODE_PRIVATE);
        String uid = store.getString("current", null);
        f = uid == null ? null : load(uid);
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
        return signIn(() -> f != null && f.w1() ? f.v1() : save(UUID.randomUUID().toString().replace("-", ""),
                new JSONObject().put("anonymous", true).put("providers", new JSONArray())));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return signIn(() -> {
            if (store.contains("password:" + email)) {
                throw new FirebaseException("The email address is already in use by another account.");
            }
            store.edit().putString("password:" + email, hash(password)).apply();
            return addProvider(UUID.randomUUID().toString().replace("-", ""), new c_2("password", email, null, email, null));
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signIn(() -> {
            if (!hash(password).equals(store.getString("password:" + email, null))) {
                throw new FirebaseException("The password is invalid or the user does not have a password.");
            }
            return store.getString("account:password:" + email, null);
        });
    }

    /**
     * signInWithCredential: the user that the credential names, made on its first sign-in.
     */
    public Task<AuthResult> d(c_2 credential) {
        return signIn(() -> {
            String uid = store.getString(account(credential), null);
            return uid != null ? uid : addProvider(UUID.randomUUID().toString().replace("-", ""), credential);
        });
    }

    /**
     * signOut.
     */
    public void e() {
        store.edit().remove("current").apply();
        f = null;
    }

    /**
     * Links the credential to the user (FirebaseUser.linkWithCredential): the uid stays. Fails when
     * the credential already names another user.
     */
    public Task<AuthResult> j(f_2 user, c_2 credential) {
        return signIn(() -> {
            String owner = store.getString(account(credential), null);
            if (owner != null && !owner.equals(user.v1())) {
                throw new FirebaseException("This credential is already associated with a different user account.");
            }
            return owner != null ? owner : addProvider(user.v1(), credential);
        });
    }

    /**
     * Runs work (which gives the uid to sign in) on the main thread, makes that user current and
     * completes the task with it.
     */
    private Task<AuthResult> signIn(final Callable<String> work) {
        return MainThreadTasks.call(() -> {
            String uid = work.call();
            store.edit().putString("current", uid).apply();
            f = load(uid);
            final f_2 user = f;
            return () -> user;
        });
    }

    private static String account(c_2 credential) {
        return "account:" + credential.provider + ":" + credential.key;
    }

    /**
     * Adds the credential's provider to the user uid (made when missing), who is then no longer
     * anonymous.
     */
    private String addProvider(String uid, c_2 credential) throws JSONException {
        String json = store.getString("user:" + uid, null);
        JSONObject user = json == null ? new JSONObject().put("providers", new JSONArray()) : new JSONObject(json);
        user.put("anonymous", false);
        user.getJSONArray("providers").put(new JSONObject().put("id", credential.provider)
                .put("name", credential.displayName).put("email", credential.email).put("photo", credential.photoUrl));
        store.edit().putString(account(credential), uid).apply();
        return save(uid, user);
    }

    private String save(String uid, JSONObject user) {
        store.edit().putString("user:" + uid, user.toString()).apply();
        return uid;
    }

    /**
     * The provider data starts with the "firebase" entry, which shows the profile of the last
     * linked provider, as the real service lists it.
     */
    private f_2 load(String uid) {
        try {
            JSONObject user = new JSONObject(store.getString("user:" + uid, null));
            JSONArray providers = user.getJSONArray("providers");
            List<r_2> providerData = new ArrayList<>();
            providerData.add(profile("firebase", providers.optJSONObject(providers.length() - 1)));
            for (int i = 0; i < providers.length(); i++) {
                JSONObject provider = providers.getJSONObject(i);
                providerData.add(profile(provider.getString("id"), provider));
            }
            return new f_2(app, uid, user.getBoolean("anonymous"), providerData);
        } catch (JSONException e) {
            throw new IllegalStateException("Stored user " + uid + " cannot be read", e);
        }
    }

    private static r_2 profile(String providerId, JSONObject provider) {
        if (provider == null) {
            return new r_2(providerId, null, null, null);
        }
        String photo = provider.optString("photo", null);
        return new r_2(providerId, provider.optString("name", null), provider.optString("email", null),
                photo == null ? null : Uri.parse(photo));
    }

    private static String hash(String password) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, digest));
    }
}
