// Stand-in for the translation SDK's is-downloaded step: whether the model's language is in the model
// store.
package wa;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.b_2;

import translate.TranslateModelManager;

public final class x_2 implements Continuation<Void, Boolean> {

    public final TranslateModelManager manager;
    public final b_2 model;

    public x_2(TranslateModelManager manager, b_2 model) {
        this.manager = manager;
        this.model = model;
    }

    @Override
    public Boolean then(Task<Void> task) {
        return manager.modelStore.contains(model.e);
    }
}
