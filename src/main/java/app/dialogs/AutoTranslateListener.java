package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.zaltario.smartwordapp.zaltario.R;

public final class AutoTranslateListener implements CompoundButton.OnCheckedChangeListener {

    // <editor-fold defaultState="collapsed" desc="fields">

    private final AddWordDialog dialog;
    private final SharedPreferences prefs;
    private final Context context;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eventHandlers">

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        prefs.edit().putBoolean(context.getString(R.string.auto_translation), isChecked).apply();
        dialog.autoTranslate = isChecked;
    }

    // </editor-fold>

    /**
     * Constructor of auto-translate listener.
     *
     * @param dialog instance of {@link AddWordDialog}.
     * @param prefs  instance of {@link SharedPreferences}.
     * @param context app's context.
     */

    // <editor-fold defaultState="collapsed" desc="constructor">

    public AutoTranslateListener(AddWordDialog dialog, SharedPreferences prefs, Context context) {
        this.dialog = dialog;
        this.prefs = prefs;
        this.context = context;
    }

    // </editor-fold>

}
