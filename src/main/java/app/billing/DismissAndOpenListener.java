/*
 * Click handler that dismisses a dialog, stores false in the given preferences under the key's
 * decimal text, and then starts activityClass from the given context.
 */
package app.billing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class DismissAndOpenListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SharedPreferences prefs;
    /**
     * Turned into the preference key as decimal text, e.g. 5 becomes "5".
     */
    public final int key;
    public final Context context;
    public final Class activityClass;

    public DismissAndOpenListener(Dialog dialog, SharedPreferences sharedPreferences, int key, Context context, Class cls) {
        this.dialog = dialog;
        this.prefs = sharedPreferences;
        this.key = key;
        this.context = context;
        this.activityClass = cls;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        SharedPreferences sharedPreferences = this.prefs;
        int i = this.key;
        Context context = this.context;
        Class cls = this.activityClass;
        dialog.dismiss();
        // apply() updates the in-memory value at once but writes to disk later, so the activity
        // may start before the file is written.
        sharedPreferences.edit().putBoolean(String.valueOf(i), false).apply();
        context.startActivity(new Intent(context, cls));
    }
}
