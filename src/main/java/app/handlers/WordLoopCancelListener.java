/*
 * Closes the word loop screen when its dialog is cancelled, such as by the back button; a plain
 * dismiss() does not trigger this listener, only cancellation does.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zaltario.smartwordapp.zaltario.activities.WordLoop;

public final class WordLoopCancelListener implements DialogInterface.OnCancelListener {
    public final WordLoop activity;

    public WordLoopCancelListener(WordLoop wl) {
        this.activity = wl;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        WordLoop activity = this.activity;
        activity.finish();
    }
}
