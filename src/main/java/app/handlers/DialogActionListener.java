/*
 * Handles the confirm button of three category dialogs, with the kind fixed by the constructor
 * overload. Kind 0 creates a category from the typed name on an IO thread, and
 * CategoryCreatedObserver reacts on the main thread. Kind 1 renames the category shown in
 * CategoryInfo and writes it back. Kind 2 writes an existing category entry for MainActivity, and
 * CategoryWordsQuery handles the completion. activity and data are held as Object and cast to the
 * types each kind expects.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import app.billing.CategoryWordsQuery;
import app.billing.CloudSync;
import app.words.CategoryEntry;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object data;
    public final Dialog dialog;

    public DialogActionListener(Categories activity, EditText input, Dialog loadingDialog) {
        kind = 0;
        this.activity = activity;
        data = input;
        this.dialog = loadingDialog;
    }

    public DialogActionListener(MainActivity activity, Dialog dialog, CategoryEntry category) {
        kind = 2;
        this.activity = activity;
        this.dialog = dialog;
        data = category;
    }

    public DialogActionListener(CategoryInfo activity, EditText input, Dialog dialog) {
        kind = 1;
        this.activity = activity;
        data = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // default handles kind 2 only.
        switch (kind) {
            default:
                final MainActivity activity;
                final CloudSync repository;
                CategoryEntry category;
                final Dialog dialog;
                activity = (MainActivity) this.activity;
                dialog = this.dialog;
                category = (CategoryEntry) this.data;
                // The dialog closes before the write starts, so it is already gone if the write
                // later fails.
                dialog.dismiss();
                repository = activity.cloudSync;
                // update() runs the INSERT of the category row.
                Completable source = repository
                        .categoryCache
                        .categoryDao.update(category)
                        .subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                CategoryWordsQuery consumer = new CategoryWordsQuery(repository, category);
                try {
                    // subscribe cannot throw checked exceptions, so a NullPointerException is
                    // rethrown unchanged, while any other non-fatal throwable is reported to
                    // RxJavaPlugins and rethrown as the cause of a new NullPointerException.
                    source.observeOn(scheduler).subscribe(consumer);
                } catch (NullPointerException ex) {
                    throw ex;
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    RxJavaPlugins.onError(t);
                    NullPointerException npe =
                            new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(t);
                    throw npe;
                }
                // The notice is shown right after subscribing, not when the write completes.
                activity.notificationView.show(activity.getString(R.string.cat_added), 2);
                break;
            case 0:
                final Categories activity_cat;
                final EditText nameInput;
                final Dialog dialog_cat;
                activity_cat = (Categories) this.activity;
                nameInput = (EditText) this.data;
                dialog_cat = this.dialog;
                // An empty name does nothing and leaves the dialog open; on success,
                // CategoryCreatedObserver closes the dialog.
                if (nameInput.getText().length() > 0) {
                    Single<CategoryEntry> source1 =
                            activity_cat.createCategory(nameInput.getText().toString(), false).subscribeOn(Schedulers.io());
                    Scheduler scheduler1 = AndroidSchedulers.mainThread();
                    CategoryCreatedObserver observer = new CategoryCreatedObserver(activity_cat, dialog_cat);
                    Objects.requireNonNull(observer, "observer is null");
                    try {
                        // Same wrapping as above, except the throwable is not passed to
                        // RxJavaPlugins first.
                        source1.observeOn(scheduler1).subscribe(observer);
                    } catch (NullPointerException ex) {
                        throw ex;
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(ex);
                        throw npe;
                    }
                }
                return;
            case 1:
                final CategoryInfo activity_cat_info;
                final EditText nameInput_cat_info;
                final Dialog dialog_cat_info;
                activity_cat_info = (CategoryInfo) this.activity;
                nameInput_cat_info = (EditText) this.data;
                dialog_cat_info = this.dialog;
                if (nameInput_cat_info.getText().length() > 0) {
                    // The new name is set on the in-memory category and in the action bar title
                    // before the write, so the screen shows it at once.
                    activity_cat_info.category.translation = nameInput_cat_info.getText().toString();
                    if (activity_cat_info.getSupportActionBar() != null) {
                        activity_cat_info.getSupportActionBar().setTitle(activity_cat_info.category.translation);
                    }
                    // delete() runs the UPDATE of the category row, at once.
                    activity_cat_info.categoryRepository
                            .categoryDao
                            .delete(activity_cat_info.category);
                    // Only a non-empty name closes the dialog.
                    dialog_cat_info.dismiss();
                }
                break;
        }
    }
}
