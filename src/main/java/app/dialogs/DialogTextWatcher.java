package app.dialogs;

import android.text.TextWatcher;

/**
 * The add-word dialog's watcher of the typed word; the translation it starts reaches TaskHandler,
 * which fills the dialog's definition.
 */
public abstract class DialogTextWatcher implements TextWatcher {

    public final AddWordDialog dialog;

    public DialogTextWatcher(AddWordDialog dialog) {
        this.dialog = dialog;
    }
}
