package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;

import app.words.CategoryEntry;

/**
 * Opens the new category's screen after creation. Subscription and errors are ignored, so on
 * failure the dialog stays open.
 */
public class CategoryCreatedObserver implements cd.o_2 {

    public final Categories activity;

    public final Dialog dialog;

    public CategoryCreatedObserver(Categories activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void d(ed.c_2 disposable) {}

    @Override
    public void a(Throwable error) {}

    @Override
    public void c(Object result) {
        CategoryEntry categoryEntry = (CategoryEntry) result;
        // Sync is updated before the dialog closes.
        activity.syncHelper.update(2);
        dialog.dismiss();
            Activity parent = activity;
            Intent intent = new Intent(parent, CategoryInfo.class);
            // CategoryInfo receives the new rowId as the "cat_id" extra.
            intent.putExtra("cat_id", categoryEntry.rowId);
            parent.startActivity(intent);
    }
}
