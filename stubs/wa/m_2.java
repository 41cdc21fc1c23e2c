// Stand-in for the translation SDK's hook after an is-downloaded check; there is nothing to record.
package wa;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import translate.TranslateModelManager;

public final class m_2 implements OnCompleteListener<Boolean> {

    public final TranslateModelManager manager;

    public m_2(TranslateModelManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
    }
}
