/*
 * Answers model-status requests and model operations for translation language models by chaining
 * work onto the init task of ModelManagerInternal. English is answered up front with an already
 * finished task. Every other language waits for initTask, and its continuation then runs on
 * gb.o_2.INSTANCE. The options and modelStore are held here, and the continuations receive this
 * instance.
 */
package translate;

import com.google.android.gms.internal.mlkit_translate.c0_2;
import com.google.android.gms.internal.mlkit_translate.c_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.a_2;
import com.google.mlkit.nl.translate.b_2;

import database.r_2;

import ia.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import proto.yg;

import wa.x_2;

public final class TranslateModelManager implements hb.i_2 {

    public final yg options;

    public final ModelStore modelStore;

    /**
     * Taken once at construction; every non-English operation is ordered after it.
     */
    public final Task<Void> initTask;

    public TranslateModelManager(yg options,
                           ModelStore modelStore,
                           ModelManagerInternal modelManagerInternal) {
        this.options = options;
        this.modelStore = modelStore;
        this.initTask = modelManagerInternal.initTaskSource.getTask();
    }

    @Override
    public final Task<Set<b_2>> a() {
        List<String> allPossibleLanguage = a_2.b();
        ArrayList<b_2> translateRemoteModels =
                new ArrayList<>(((c_2) allPossibleLanguage).u);
        ArrayList<Task<Boolean>> modelDownloadingTasks =
                new ArrayList<>(((c_2) allPossibleLanguage).u);

        ListIterator<String> arrayListIterator = allPossibleLanguage.listIterator(0);
        while (arrayListIterator.hasNext()) {
            String languageCode = (String) arrayListIterator.next();
            final b_2 translateRemoteModel = new b_2(languageCode);
            translateRemoteModels.add(translateRemoteModel);

            Task<Boolean> isModelDownloadedTask;
            // English needs no check and is reported as present immediately.
            if (translateRemoteModel.e.equals("en")) {
                isModelDownloadedTask = Tasks.forResult(true);
            } else {
                isModelDownloadedTask =
                        this.initTask
                                .continueWith(gb.o_2.INSTANCE, new x_2(this, translateRemoteModel))
                                .addOnCompleteListener(new wa.m_2(this));
            }

            modelDownloadingTasks.add(isModelDownloadedTask);
        }
        // whenAllSuccess keeps input order, so Boolean i lines up with translateRemoteModels entry
        // i when z2.b_2 combines them; the combined task fails if any single check fails.
        Task<List<Boolean>> collectDownloadedTranslationModelsTask =
                modelDownloadingTasks.isEmpty()
                        ? Tasks.forResult(Collections.emptyList())
                        : Tasks.whenAllSuccess(modelDownloadingTasks);
        return collectDownloadedTranslationModelsTask.continueWith(
                new z2.b_2(translateRemoteModels));
    }

    @Override
    public final Task<Void> b(final fb.c_2 model) {
        final b_2 translateRemoteModel = (b_2) model;
        if (translateRemoteModel.e.equals("en")) {
            return Tasks.forResult(null);
        } else {
            // The returned task completes after the r_2 continuation runs, and t9.d_2 is notified
            // on completion.
            return this.initTask.continueWith(gb.o_2.INSTANCE, new r_2(this, translateRemoteModel))
                    .addOnCompleteListener(new t9.d_2(this));
        }
    }

    @Override
    public final Task<Void> c(final fb.c_2 model, final fb.b_2 conditions) {
        final b_2 translateRemoteModel = (b_2) model;
        if (translateRemoteModel.e.equals("en")) {
            return Tasks.forResult(null);
        } else {
            // continueWithTask makes the returned task wait for the task that q_2 produces, not
            // only for q_2 to return.
            return this.initTask.continueWithTask(gb.o_2.INSTANCE,
                    new q_2(this, translateRemoteModel, conditions));
        }
    }
}
