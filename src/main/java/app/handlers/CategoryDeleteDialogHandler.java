/*
 * Handles a button in a category dialog by mode. Mode 0 syncs the category through the share
 * manager when it is enabled, then saves it and closes the screen. Any other mode cancels the
 * dialog and turns delete mode off.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;

public final class CategoryDeleteDialogHandler implements View.OnClickListener {
    public final CategoryInfo activity;
    public final Dialog dialog;
    public final int mode;
    public CategoryDeleteDialogHandler(CategoryInfo activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
				CategoryInfo activity = this.activity;
				Dialog dialog = this.dialog;
				if (activity.category.enabled) {
					activity.shareManager.syncCategory(activity.category, activity);
				}
				// The dialog is dismissed before finish() is called, so it is closed before its
				// activity ends.
				dialog.dismiss();
				activity.categoryRepository.save(activity.category);
				activity.finish();
				break;
			}
            default: {
				CategoryInfo activity = this.activity;
				Dialog dialog = this.dialog;
				// cancel() rather than dismiss() also triggers any cancel listener registered on
				// the dialog.
				dialog.cancel();
				activity.setDeleteMode(false);
				break;
			}
        }
    }
}
