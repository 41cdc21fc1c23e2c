// Stand-in for Firebase Authentication's GoogleAuthCredential (GoogleAuthProvider.getCredential;
// firebase-auth, not served; named as the code calls it). A Google ID token is a JWT: its
// "sub" claim names the user and its "name", "email" and "picture" claims give the profile. Any
// other token names the user by itself.
package e9;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class i_2 extends c_2 {

    public i_2(String idToken, String accessToken) {
        super("google.com", idToken != null ? idToken : accessToken, null, null, null);
        String[] parts = key.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                key = claims.getString("sub");
                displayName = claims.optString("name", null);
                email = claims.optString("email", null);
                photoUrl = claims.optString("picture", null);
            } catch (IllegalArgumentException | JSONException e) {
                // not a JWT: the token itself names the user
            }
        }
    }
}
