// Stand-in for Firebase Remote Config's component (firebase-config, not served) under its
// short name, as WordLoop reaches it through y8.c_2's components: c() = the app's one
// za.b_2 (the default FirebaseRemoteConfig), made on first use.
package za;

import android.content.Context;

public final class f_2 {

    private final Context context;

    private b_2 remoteConfig;

    public f_2(Context context) {
        this.context = context;
    }

    public synchronized b_2 c() {
        if (remoteConfig == null) {
            remoteConfig = new b_2(context);
        }
        return remoteConfig;
    }
}
