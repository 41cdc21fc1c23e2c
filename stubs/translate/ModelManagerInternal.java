// Stand-in for the translation SDK's model manager start-up: its init task, done at once here.
package translate;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModelManagerInternal {

    public final TaskCompletionSource<Void> initTaskSource = new TaskCompletionSource<>();

    public ModelManagerInternal() {
        initTaskSource.setResult(null);
    }
}
