// Stand-in for ML Kit's RemoteModelManager: the model manager of each model type. Translation models
// are managed by the repo's translate.TranslateModelManager over the stand-in's file of downloaded
// languages, so every instance sees the same models.
package fb;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.internal.MlKitInitProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import translate.ModelManagerInternal;
import translate.ModelStore;
import translate.TranslateModelManager;

public final class d_2 {

    public final Map<Class<? extends c_2>, qa.b_2<? extends hb.i_2>> a = new HashMap<>();

    /** getInstance. */
    public static d_2 b() {
        d_2 manager = new d_2();
        TranslateModelManager translateModels = new TranslateModelManager(new proto.yg(),
                new ModelStore(MlKitInitProvider.context), new ModelManagerInternal());
        manager.a.put(com.google.mlkit.nl.translate.b_2.class, () -> translateModels);
        return manager;
    }

    /** getDownloadedModels. */
    @SuppressWarnings("unchecked")
    public <T extends c_2> Task<Set<T>> a(Class<T> type) {
        return ((hb.i_2<T>) a.get(type).get()).a();
    }
}
