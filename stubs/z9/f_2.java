// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks implementation (firebase-dynamic-links,
// not served; named as CloudSync calls them): a.d(method, call) runs a call and
// completes its Task on the main thread; c_2 makes the link of a builder's bundle (see k0.a_2)
// locally, as the long dynamic link <domainUriPrefix>/?link=<deep link>&<parameters>. No
// link-shortening service is asked: the long link is the short link.
package z9;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThreadTasks;

import java.util.concurrent.Callable;

import links.ShortLinkResult;

public class f_2 extends y9.a_2 {

    public final Api a = new Api();

    public static final class Api {

        /** method says which service call it is; the local calls need no such choice. */
        public <T> Task<T> d(int method, Callable<T> call) {
            return MainThreadTasks.call(call);
        }
    }

    public static final class c_2 implements Callable<ShortLinkResult> {

        private final Bundle bundle;

        public c_2(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public ShortLinkResult call() {
            Bundle parameters = bundle.getBundle("parameters");
            Uri.Builder link = Uri.parse(bundle.getString("domainUriPrefix") + "/").buildUpon();
            for (String key : parameters.keySet()) {
                link.appendQueryParameter(key, String.valueOf(parameters.get(key)));
            }
            Uri shortLink = link.build();
            return () -> shortLink;
        }
    }
}
