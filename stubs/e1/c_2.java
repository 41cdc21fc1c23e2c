// Stand-in for a Firebase Remote Config continuation (firebase-config, not served) under its
// short name, as WordLoop chains it after storing the defaults: t drops the stored values.
package e1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 implements SuccessContinuation<ab.d_2, Void> {

    public static final c_2 t = new c_2();

    @Override
    public Task<Void> then(ab.d_2 values) {
        return Tasks.forResult(null);
    }
}
