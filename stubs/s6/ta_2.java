// Stand-in for Firebase Authentication's internal backend client (firebase-auth, not served;
// named as the code calls it): the local accounts, kept in the app's private
// preferences. It runs a sign-in request on the main thread, as the real service completes its
// tasks there, and hands the uid to the request's callback, which makes that user current.
package s6;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.MainThreadTasks;
import com.google.firebase.auth.AuthResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import e9.c_2;
import e9.r_2;
import g9.f0_2;

public class ta_2 {

    private final FirebaseApp app;

    /**
     * Keys: "current" = uid of the signed-in user, "user:<uid>" = the user as JSON, "account:<provider
     * id>:<key>" = uid of the user that a credential names, "password:<email>" = password hash.
     */
    public final SharedPreferences store;

    public ta_2(FirebaseApp app) {
        this.app = app;
        store = app.getApplicationContext().getSharedPreferences("com.google.firebase.auth.api.Store", Context.MODE_PRIVATE);
    }

    /**
     * Runs the request; the task completes with the user that the request's callback made current,
     * or fails with the request's exception.
     */
    public Task<AuthResult> a(final oc_2 request) {
        return MainThreadTasks.call(() -> request.callback.a(request.a(this)));
    }

    public static String account(c_2 credential) {
        return "account:" + credential.provider + ":" + credential.key;
    }

    /**
     * Adds the credential's provider to the user uid (made when missing), who is then no longer
     * anonymous.
     */
    public String addProvider(String uid, c_2 credential) throws JSONException {
        String json = store.getString("user:" + uid, null);
        JSONObject user = json == null ? new JSONObject().put("providers", new JSONArray()) : new JSONObject(json);
        user.put("anonymous", false);
        user.getJSONArray("providers").put(new JSONObject().put("id", credential.provider)
                .put("name", credential.displayName).put("email", credential.email).put("photo", credential.photoUrl));
        store.edit().putString(account(credential), uid).apply();
        return save(uid, user);
    }

    public String save(String uid, JSONObject user) {
        store.edit().putString("user:" + uid, user.toString()).apply();
        return uid;
    }

    /**
     * The provider data starts with the "firebase" entry, which shows the profile of the last
     * linked provider, as the real service lists it.
     */
    public f0_2 load(String uid) {
        try {
            JSONObject user = new JSONObject(store.getString("user:" + uid, null));
            JSONArray providers = user.getJSONArray("providers");
            List<r_2> providerData = new ArrayList<>();
            providerData.add(profile("firebase", providers.optJSONObject(providers.length() - 1)));
            for (int i = 0; i < providers.length(); i++) {
                JSONObject provider = providers.getJSONObject(i);
                providerData.add(profile(provider.getString("id"), provider));
            }
            return new f0_2(app, uid, user.getBoolean("anonymous"), providerData);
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

    public static String hash(String password) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, digest));
    }
}
