/*
 * Receives the category created from the name dialog. On success it calls syncHelper.a(2),
 * dismisses the dialog and opens CategoryInfo with the new row id under the "cat_id" extra.
 * onSubscribe and onError do nothing, so a failed creation leaves the dialog open and reports
 * nothing.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;

import app.words.CategoryEntry;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CategoryCreatedObserver implements SingleObserver {

    public final Categories activity;

    public final Dialog dialog;

    public CategoryCreatedObserver(Categories activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable error) {}

    @Override
    public void onSuccess(Object result) {
        CategoryEntry categoryEntry = (CategoryEntry) result;
        activity.syncHelper.a(2);
        dialog.dismiss();
            Activity parent = activity;
            Intent intent = new Intent(parent, CategoryInfo.class);
            intent.putExtra("cat_id", categoryEntry.rowId);
            parent.startActivity(intent);
    }
}
