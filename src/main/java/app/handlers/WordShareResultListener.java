package app.handlers;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.zaltario.smartwordapp.zaltario.activities.WordShare;

import java.util.Set;

/**
 * One class serves three callbacks, chosen by kind. Kind 0 runs after a model step and starts
 * translating. Kind 1 gets the set of installed models. Any other kind gets the translated text.
 * A failed translation also goes to that kind, which then shows the error panel.
 */
public final class WordShareResultListener implements OnSuccessListener<Object>, OnFailureListener {
    public final int kind;
    public final WordShare activity;

    public WordShareResultListener(WordShare activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                WordShare wordShare = this.activity;
                wordShare.askPanel.setVisibility(View.GONE);
                wordShare.addPanel.setVisibility(View.VISIBLE);
                wordShare.loadingPanel.setVisibility(View.GONE);
                wordShare.errorPanel.setVisibility(View.GONE);
                String text = wordShare.sharedText;
                // The translation result goes to a kind-2 listener, which fills the definition
                // field.
                // On failure the same listener shows the error panel.
                WordShareResultListener translated = new WordShareResultListener(wordShare, 2);
                wordShare.translator.modelTranslator.s0(text).addOnSuccessListener(translated).addOnFailureListener(translated);
                return;
            }
            case 1: {
                WordShare wordShare = this.activity;
                Set set = (Set) result;
                boolean foundMotherLang = false;
                boolean foundLearnLang = false;
                // Both languages must be among the installed models, or the ask panel is shown.
                for (com.google.mlkit.nl.translate.b_2 model : (Set<com.google.mlkit.nl.translate.b_2>) set) {
                    wordShare.logger.logInfo("WordShare", "Installed:" + model.e);
                    if (model.e.equals(wordShare.motherLang)) {
                        foundMotherLang = true;
                        // A model matching motherLang is not also checked against learnLang. If
                        // both languages are equal, foundLearnLang stays false and the ask panel
                        // appears.
                        continue;
                    }
                    if (model.e.equals(wordShare.learnLang)) {
                        foundLearnLang = true;
                    }
                }
                if (!foundMotherLang || !foundLearnLang) {
                    wordShare.askPanel.setVisibility(View.VISIBLE);
                    wordShare.addPanel.setVisibility(View.GONE);
                    wordShare.loadingPanel.setVisibility(View.GONE);
                    wordShare.errorPanel.setVisibility(View.GONE);
                } else {
                    wordShare.requestDefinition();
                }
                return;
            }
            default: {
                WordShare wordShare = this.activity;
                // A result that is not a String throws ClassCastException.
                wordShare.definitionInput.setText((String) result);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // The add panel stays, so the definition can still be typed; a click on the panel retries.
        activity.errorPanel.setVisibility(View.VISIBLE);
    }
}
