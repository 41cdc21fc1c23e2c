// Stand-in for Firebase's FirebaseApp under its short name (firebase-common, not served), as
// the code and the Firebase stand-ins call it: c() = getInstance(), field a = the application
// context, a() = the check that the app is still usable, field d = its components (Firestore's
// registry, see com.google.firebase.firestore.d_2, and Remote Config's, see za.f_2). It follows
// the default com.google.firebase.FirebaseApp.
package y8;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class c_2 {

    private static c_2 instance;

    public final Context a;

    public final Components d = new Components();

    private c_2(Context a) {
        this.a = a;
    }

    public static synchronized c_2 c() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.a != context) {
            instance = new c_2(context);
        }
        return instance;
    }

    /** The stand-in app is never deleted, so it is always usable. */
    public void a() {
    }

    /** The app's components by type; made once, on first use. */
    public final class Components {

        private com.google.firebase.firestore.d_2 firestore;

        private za.f_2 remoteConfig;

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(Class<T> type) {
            if (type == za.f_2.class) {
                if (remoteConfig == null) {
                    remoteConfig = new za.f_2(a);
                }
                return (T) remoteConfig;
            }
            if (type != com.google.firebase.firestore.d_2.class) {
                return null;
            }
            if (firestore == null) {
                firestore = new com.google.firebase.firestore.d_2(c_2.this);
            }
            return (T) firestore;
        }
    }
}
