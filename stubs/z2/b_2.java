// Stand-in for the translation SDK's step that keeps the models whose is-downloaded answer is true.
package z2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Returns the set of models whose is-downloaded answer, matched by list index, is true.
 */
public final class b_2 implements Continuation<List<Boolean>, Set<com.google.mlkit.nl.translate.b_2>> {

    public final List<com.google.mlkit.nl.translate.b_2> models;

    public b_2(List<com.google.mlkit.nl.translate.b_2> models) {
        this.models = models;
    }

    @Override
    public Set<com.google.mlkit.nl.translate.b_2> then(Task<List<Boolean>> task) {
        Set<com.google.mlkit.nl.translate.b_2> downloaded = new HashSet<>();
        List<Boolean> answers = task.getResult();
        for (int i = 0; i < models.size(); i++) {
            if (answers.get(i)) {
                downloaded.add(models.get(i));
            }
        }
        return downloaded;
    }
}
