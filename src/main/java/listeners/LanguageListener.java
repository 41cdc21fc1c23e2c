package listeners;

import android.view.View;

/**
 * A tap on a language row: the row and its language code.
 */
public interface LanguageListener {
    void onLanguageSelected(View view, String languageCode);
}
