// Stand-in for the translation SDK's hook after a model delete; there is nothing to record.
package t9;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import translate.TranslateModelManager;

public final class d_2 implements OnCompleteListener<Void> {

    public final TranslateModelManager manager;

    public d_2(TranslateModelManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
