/*
 * Routes button clicks for four screens through one listener, with the kind fixed by the
 * constructor overload that received the target. A Categories target opens the main activity. A
 * DodotActivity target marks flagged words as known and removes them from its lists. A
 * LanguageSelector target stores the language picked for the current step, then either asks for
 * the other language or saves the pair and moves on. A DailyGoalFragment target dismisses the
 * fragment. The target is held as Object and cast back in onClick, so kind and target type must
 * stay matched.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.activities.DodotActivity;
import com.zaltario.smartwordapp.zaltario.activities.LanguageSelector;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import app.goals.DailyGoalFragment;
import app.words.Word;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Categories target) {
        kind = 0;
        this.target = target;
    }

    public ActionClickListener(DodotActivity target) {
        kind = 1;
        this.target = target;
    }

    public ActionClickListener(LanguageSelector target) {
        kind = 2;
        this.target = target;
    }

    public ActionClickListener(DailyGoalFragment target) {
        kind = 3;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // default covers kind 3 only; kind 0 breaks out of the switch to the code after it.
        switch (kind) {
            default:
                DailyGoalFragment fragment = (DailyGoalFragment) target;
                fragment.dismiss();
                return;
            case 2:
                LanguageSelector languageSelector = (LanguageSelector) target;

                // The previously highlighted language row gets its plain background back before
                // the choice is stored.
                if (languageSelector.selectedView != null)
                    languageSelector.selectedView.setBackground(
                            languageSelector.getDrawable(R.drawable.languageitemback));

                // With no language chosen, the click changes nothing beyond that background reset.
                if (languageSelector.selectedLanguage != null) {
                    SharedPreferences.Editor editor = languageSelector.loginPrefs.edit();
                    if (languageSelector.langStep == 1) {
                        editor.putString(languageSelector.getString(R.string.learnlang), languageSelector.selectedLanguage).apply();
                        String str = languageSelector.loginPrefs.getString(languageSelector.getString(R.string.motherlang), (String) null);
                        // If the other language is unset or equals the one just picked, no pair
                        // can be formed yet, so the selector switches to the other step, sets
                        // backPending, and disables and greys this button.
                        if (str == null || str.equals(languageSelector.selectedLanguage)) {
                            languageSelector.showMotherLangStep();
                            languageSelector.backPending = true;
                            view.setEnabled(false);
                            view.setBackground(languageSelector.getDrawable(R.drawable.mydisbutton));

                        } else {
                            // saveLanguagePair takes the learned language first and the mother
                            // language second, which is why the step-2 branch passes its arguments
                            // the other way round.
                            languageSelector.startupTask.saveLanguagePair(languageSelector.selectedLanguage, str);
                            languageSelector.openLangLevel();
                        }
                    } else if (languageSelector.langStep == 2) {
                        editor.putString(languageSelector.getString(R.string.motherlang), languageSelector.selectedLanguage).apply();
                        String str = languageSelector.loginPrefs.getString(languageSelector.getString(R.string.learnlang), (String) null);
                        if (str == null || str.equals(languageSelector.selectedLanguage)) {
                            languageSelector.showLearnLangStep();
                            languageSelector.backPending = true;
                            view.setEnabled(false);
                            view.setBackground(languageSelector.getDrawable(R.drawable.mydisbutton));

                        } else {
                            languageSelector.startupTask.saveLanguagePair(str, languageSelector.selectedLanguage);
                            languageSelector.openLangLevel();
                        }
                    }
                }

                return;
            case 1:
                DodotActivity dodotActivity = (DodotActivity) target;

                int wordKnow = dodotActivity.getResources().getInteger(R.integer.word_know);
                // Removing at i shifts the next word into slot i, so i-- makes the loop check that
                // slot again; with flagged words at positions 0 and 1, both are removed while i is
                // 0.
                for (int i = 0; i < dodotActivity.randomWords.size(); i++) {
                    Word word = (Word) dodotActivity.randomWords.get(i);
                    if (word.isDeleting) {
                        dodotActivity.wordRepository.setPointValue(word.extId, wordKnow, dodotActivity.learnLanguage);
                        // Both lists are cut at the same index and both adapters are told of the
                        // same position, so the code relies on randomWords and shuffledWords
                        // staying aligned.
                        dodotActivity.randomWords.remove(i);
                        dodotActivity.shuffledWords.remove(i);
                        dodotActivity.secondaryAdapter.notifyItemRemoved(i);
                        dodotActivity.primaryAdapter.notifyItemRemoved(i);
                        i--;
                    }
                }
                // After the pass no flagged word remains, so the button is disabled.
                dodotActivity.removeFromPracticeButton.setEnabled(false);
                dodotActivity.removeFromPracticeButton.setBackground(
                        dodotActivity.getDrawable(R.drawable.mydisbutton));

                return;
            case 0:
                break;
        }
        Categories categories = (Categories) target;

        categories.startActivity(new Intent(view.getContext(), MainActivity.class));
    }
}
