// Stand-in for a Firebase Remote Config continuation (firebase-config, not served) under its
// short name, as WordLoop chains it after a fetch: kind 0 (the only one called) activates the
// fetched values when they are newer than the active ones and answers whether it did.
package za;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ab.d_2;
import ab.e_2;

public final class a_2 implements SuccessContinuation<Void, Boolean> {

    private final b_2 remoteConfig;

    public a_2(b_2 remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        d_2 fetched = e_2.a(remoteConfig.g.e);
        d_2 active = e_2.a(remoteConfig.h.c);
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        remoteConfig.h.c.c(fetched);
        return Tasks.forResult(true);
    }
}
