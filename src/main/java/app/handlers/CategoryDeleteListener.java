/*
 * Handles the delete button in a category dialog. A category whose enabled flag is set is first
 * passed to shareHelper.syncCategory. The dialog then closes, the entry goes to categoryRepo.save,
 * and the entry is dropped from the activity's list. The adapter is notified of one item at the
 * stored position, which must still match the entry's place in that list.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.zaltario.smartwordapp.zaltario.activities.Categories;

import app.words.CategoryEntry;

public final class CategoryDeleteListener implements View.OnClickListener {
    public final Categories activity;
    public final CategoryEntry category;
    public final Dialog dialog;
    public final int position;

    public CategoryDeleteListener(Categories activity, CategoryEntry category, Dialog dialog, int position) {
        this.activity = activity;
        this.category = category;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryEntry categoryEntry = this.category;
        final Categories activity = this.activity;
        final Dialog dialog = this.dialog;
        final int position = this.position;
        if (categoryEntry.enabled)
            activity.shareHelper.syncCategory(categoryEntry, activity);

        dialog.dismiss();
        activity.categoryRepo.save(categoryEntry);
        activity.categories.remove(categoryEntry);
        activity.adapter.notifyItemRangeRemoved(position, 1);
    }
}
