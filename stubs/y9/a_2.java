// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (firebase-dynamic-links, not served;
// named as the code calls it): the deep link comes from the launching intent's data, and
// a new link is built locally as a long dynamic link (see z9.f_2, the instance c() gives).
package y9;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThreadTasks;

public class a_2 {

    private static a_2 instance;

    /**
     * getInstance.
     */
    public static synchronized a_2 c() {
        if (instance == null) {
            instance = new z9.f_2();
        }
        return instance;
    }

    /**
     * createDynamicLink.
     */
    public k0.a_2 a() {
        return new k0.a_2(this);
    }

    /**
     * getDynamicLink: always completes, with null when the intent carries no link. A long dynamic
     * link gives its "link" parameter; any other link is the deep link itself.
     */
    public Task<b_2> b(final Intent intent) {
        return MainThreadTasks.call(() -> {
            Uri data = intent == null ? null : intent.getData();
            if (data == null) {
                return null;
            }
            String link = data.getQueryParameter("link");
            return new b_2(new z9.a_2(link != null ? link : data.toString()));
        });
    }
}
