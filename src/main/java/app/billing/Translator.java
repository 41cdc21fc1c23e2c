/*
 * Wraps an ML Kit translation client for one source and target pair. createTranslator builds the
 * client, downloadModel asks a model manager to fetch a model and logs any failure, and
 * closeTranslator releases the client. modelTranslator stays null when either language code is not
 * recognised, and closeTranslator checks for that.
 */
package app.billing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

import database.ModelDownloadListener;

import java.util.Objects;

public class Translator {

    public final String sourceLang;

    public final String targetLang;

    public com.google.mlkit.nl.translate.d_2 modelTranslator;

    public final Logger2 logger;

    public Translator(String sourceLang, String targetLang, Logger2 logger) {
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.logger = logger;
    }

    public void createTranslator() {
        // Both codes pass through a_2.a; a null for either one skips creation and leaves
        // modelTranslator as it was.
        String targetLanguage = com.google.mlkit.nl.translate.a_2.a(this.targetLang);
        String sourceLanguage = com.google.mlkit.nl.translate.a_2.a(this.sourceLang);
        if(targetLanguage != null && sourceLanguage != null) {
            Objects.requireNonNull(targetLanguage, "null reference");
            Objects.requireNonNull(sourceLanguage, "null reference");
            com.google.mlkit.nl.translate.e_2 options = new com.google.mlkit.nl.translate.e_2(targetLanguage, sourceLanguage,null);
            this.modelTranslator = com.google.mlkit.nl.translate.c_2.a(options);
        }
    }

    public final void downloadModel(fb.d_2 modelManager, com.google.mlkit.nl.translate.b_2 model) {
        fb.b_2 conditions = new fb.b_2(false, true);
        Objects.requireNonNull(modelManager);
        Task<Void> task;
        // When no provider is registered for the b_2 class, no exception is thrown. A task already
        // failed with MlKitException code 13 is used instead, so the failure reaches
        // FailureLogger.
        if (modelManager.a.containsKey(com.google.mlkit.nl.translate.b_2.class)) {
            qa.b_2 provider = modelManager.a.get(com.google.mlkit.nl.translate.b_2.class);
            Objects.requireNonNull(provider, "null reference");
            task = ((hb.i_2) provider.get()).c(model, conditions);
        } else {
            String simpleName = com.google.mlkit.nl.translate.b_2.class.getSimpleName();
            // The extra 70 characters only size the builder for the fixed text around the class
            // name.
            int capacity = simpleName.length() + 70;
            String message = new StringBuilder(capacity).append("Feature model '").append(simpleName)
                    .append("' doesn't have a corresponding modelmanager registered.").toString();
            task = Tasks.forException(new MlKitException(message, 13));
        }
        // Success goes to the shared ModelDownloadListener, and failure is logged through
        // FailureLogger with type 1.
        task.addOnSuccessListener(ModelDownloadListener.INSTANCE).addOnFailureListener(new FailureLogger(this, 1));
    }

    public void closeTranslator() {
        if(this.modelTranslator != null) {
            this.modelTranslator.close();
        }
    }
}
