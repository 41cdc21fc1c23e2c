/*
 * Click handler that cancels the dialog rather than dismissing it, then stores false in the given
 * preferences under the key's decimal text, e.g. key 7 writes "7".
 */
package app.billing;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SharedPreferences prefs;
    public final int key;

    public DismissDialogListener(Dialog dialog, SharedPreferences sharedPreferences, int key) {
        this.dialog = dialog;
        this.prefs = sharedPreferences;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        SharedPreferences sharedPreferences = this.prefs;
        int i = this.key;
        dialog.cancel();
        sharedPreferences.edit().putBoolean(String.valueOf(i), false).apply();
    }
}
