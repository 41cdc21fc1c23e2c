// Stand-in for one of the translation SDK's multi-role classes: the delete step, which drops the
// model's language from the model store, and (compile-only; TranslatorFactory, which no app path
// reaches) a language pair's download record store.
package database;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.b_2;

import translate.TranslateModelManager;

public final class r_2 implements Continuation<Void, Void> {

    public final TranslateModelManager manager;
    public final b_2 model;

    public r_2(TranslateModelManager manager, b_2 model) {
        this.manager = manager;
        this.model = model;
    }

    public r_2(Object storage, proto.y8_2 languagePair) {
        this.manager = null;
        this.model = null;
    }

    @Override
    public Void then(Task<Void> task) {
        manager.modelStore.remove(model.e);
        return null;
    }
}
