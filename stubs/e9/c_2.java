// Stand-in for Firebase Authentication's AuthCredential (firebase-auth, not served; named
// as the code calls it): the provider and the key that name a user, with that user's profile.
package e9;

public class c_2 {

    public final String provider;
    public String key;
    public String displayName;
    public String email;
    public String photoUrl;

    public c_2(String provider, String key, String displayName, String email, String photoUrl) {
        this.provider = provider;
        this.key = key;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }
}
