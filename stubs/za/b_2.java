// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served) under its
// short name, as WordLoop calls its parts: a = the application context, c = the executor its
// tasks run on (the main thread), f = the defaults cache, g = the fetch handler, h = the get
// handler (its c holds the activated values). Values live in memory for the life of the app; no
// remote service is asked: a fetch brings the defaults (see t4.i_2).
package za;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import ab.ConfigCache;

public final class b_2 {

    public final Context a;

    public final Executor c = TaskExecutors.MAIN_THREAD;

    public final ConfigCache f = new ConfigCache();

    public final com.google.firebase.remoteconfig.internal.a_2 g;

    public final ab.e_2 h;

    b_2(Context a) {
        this.a = a;
        g = new com.google.firebase.remoteconfig.internal.a_2(c, new ab.ConfigMetadata(a), f);
        h = new ab.e_2(c, new ConfigCache(), f);
    }
}
