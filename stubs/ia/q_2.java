// Stand-in for the translation SDK's download step: there is nothing to fetch, so the download adds
// the model's language to the model store.
package ia;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.b_2;

import translate.TranslateModelManager;

public final class q_2 implements Continuation<Void, Task<Void>> {

    public final TranslateModelManager manager;
    public final b_2 model;
    public final fb.b_2 conditions;

    public q_2(TranslateModelManager manager, b_2 model, fb.b_2 conditions) {
        this.manager = manager;
        this.model = model;
        this.conditions = conditions;
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        manager.modelStore.add(model.e);
        return Tasks.forResult(null);
    }
}
