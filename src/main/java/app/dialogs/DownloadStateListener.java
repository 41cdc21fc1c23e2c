package app.dialogs;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Set;

/**
 * Handles the results of checking and downloading the translation languages
 * of {@link AddWordDialog}.
 */

public final class DownloadStateListener implements OnSuccessListener<Object> {

    // <editor-fold defaultState="collapsed" desc="fields">

    private final AddWordDialog dialog;

    private final int mode;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="eventHandlers">

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 0:
                dialog.askDownloadGroup.setVisibility(View.GONE);
                dialog.addWordGroup.setVisibility(View.VISIBLE);
                dialog.loadingGroup.setVisibility(View.GONE);
                dialog.autoTranslateBox.setEnabled(true);
                break;

            default:
                Set<com.google.mlkit.nl.translate.b_2> models = (Set<com.google.mlkit.nl.translate.b_2>) o;
                boolean mLangExists = false,
                        lLangExists = false;
                for (com.google.mlkit.nl.translate.b_2 model : models) {
                    if (model.e.equals(dialog.sourceLang)) {
                        lLangExists = true;
                    }else if(model.e.equals(dialog.targetLang)) {
                        mLangExists = true;
                    }
                }
                // Ask to download the languages when one of them is missing
                if (!mLangExists || !lLangExists) {
                    dialog.askDownloadGroup.setVisibility(View.VISIBLE);
                    dialog.addWordGroup.setVisibility(View.GONE);
                    dialog.loadingGroup.setVisibility(View.GONE);
                }
                break;
        }
    }

    // </editor-fold>

    /**
     * Constructor of <code>DownloadStateListener</code> object.
     *
     * @param dialog instance of {@link AddWordDialog}.
     * @param mode   0 when the language download has finished,
     *               any other value to check the downloaded languages.
     */

    // <editor-fold defaultState="collapsed" desc="constructor">

    public DownloadStateListener(AddWordDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // </editor-fold>

}
