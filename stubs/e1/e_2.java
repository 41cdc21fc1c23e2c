// Stand-in for a Firebase Remote Config continuation (firebase-config, not served) under its
// short name, as WordLoop chains it after a fetch: u drops the fetch response.
package e1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 implements SuccessContinuation<com.google.firebase.remoteconfig.internal.a_2.a_3, Void> {

    public static final e_2 u = new e_2();

    @Override
    public Task<Void> then(com.google.firebase.remoteconfig.internal.a_2.a_3 response) {
        return Tasks.forResult(null);
    }
}
