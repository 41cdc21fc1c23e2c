// Stand-in for Firebase Remote Config's cache of one set of values (firebase-config, not served),
// as WordLoop and the Remote Config stand-ins call it: c(container) = put, b() = get. It keeps the
// container in memory; both tasks are complete when returned.
package ab;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {

    volatile d_2 container;

    public Task<d_2> c(d_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task<d_2> b() {
        return Tasks.forResult(container);
    }
}
