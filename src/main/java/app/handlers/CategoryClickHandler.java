/*
 * Dispatches clicks on a category screen by the mode fixed at construction: mode 0 opens the
 * add-word dialog and mode 1 leaves delete mode. Any other mode checks the activity's deleteMode
 * flag and either asks to confirm deleting words or animates the add button and opens the add-word
 * dialog. In the confirmation dialog the yes button goes to ActionClickListener2, and the no
 * button goes to CategoryDeleteDialogHandler in mode 1, which cancels the dialog and turns delete
 * mode off.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;
import com.zaltario.smartwordapp.zaltario.views.SWFabButton;

public final class CategoryClickHandler implements View.OnClickListener {
    /**
     * Every value other than 0 and 1 falls into the default branch, so callers only need three
     * distinct modes.
     */
    public final int mode;
    public final CategoryInfo activity;
    public CategoryClickHandler(CategoryInfo activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                CategoryInfo activity = this.activity;
                activity.showAddWordDialog();
                break;
            case 1:
                 activity = this.activity;
                activity.setDeleteMode(false);
                break;
            default:
                 activity = this.activity;
                // In delete mode the click only builds and shows the confirmation dialog and
                // returns early, so the add-button animation and the add-word dialog below are
                // skipped.
                if (activity.deleteMode) {
                    final Dialog deleteDialog = new Dialog(v.getContext(), R.style.SWDialogNoPadding);
                    deleteDialog.requestWindowFeature(1);
                    deleteDialog.setContentView(R.layout.general_dialog);
                    deleteDialog.setCanceledOnTouchOutside(true);
                    Button ybtn = deleteDialog.findViewById(R.id.dialog_yes_btn);
                    Button nbtn = ((Button) deleteDialog.findViewById(R.id.dialog_no_btn));
                    ((TextView) deleteDialog.findViewById(R.id.dialog_text)).setText(R.string.del_prompt_words);
                    ybtn.setOnClickListener(new ActionClickListener2(activity,deleteDialog));
                    nbtn.setOnClickListener(new CategoryDeleteDialogHandler(activity,deleteDialog, 1));
                    deleteDialog.show();
                    return;
                }
                // The press animator and the view animation both run on the same add button before
                // the dialog opens.
                SWFabButton fabAdd = activity.addWordButton;
                fabAdd.pressAnimator.start();
                fabAdd.startAnimation(fabAdd.pressAnimation);
                // The empty state is switched off before the add-word dialog opens.
                activity.updateEmptyState(false);
                activity.showAddWordDialog();
        }
    }
}
