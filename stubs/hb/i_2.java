// Stand-in for ML Kit's RemoteModelManagerInterface: the model manager of one model type.
package hb;

import com.google.android.gms.tasks.Task;

import java.util.Set;

public interface i_2<T extends fb.c_2> {

    /** getDownloadedModels. */
    Task<Set<T>> a();

    /** deleteDownloadedModel. */
    Task<Void> b(T model);

    /** download. */
    Task<Void> c(T model, fb.b_2 conditions);
}
