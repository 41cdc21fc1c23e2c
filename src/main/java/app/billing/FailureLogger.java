/*
 * Task failure listener that logs the exception's localized message under the "CloudTranslateAPI"
 * tag through the translator's logger. Both switch branches log the same thing, so type has no
 * effect, and nothing appears unless the Logger2 is enabled.
 */
package app.billing;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    public final int type;
    public final Translator translator;

    public FailureLogger(Translator translator, int type) {
        this.type = type;
        this.translator = translator;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 0:
                this.translator.logger.logError("CloudTranslateAPI", exc.getLocalizedMessage());
                return;
            default:
                this.translator.logger.logError("CloudTranslateAPI", exc.getLocalizedMessage());
                return;
        }
    }
}
