/*
 * Receives completion of a word deletion on a category screen and reports the result with a
 * pluralized count, then leaves delete mode. Subscription and errors are ignored.
 */
package app.handlers;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryDeleteObserver implements CompletableObserver {

    public final CategoryInfo activity;
    /**
     * Only its size is read, and it is used both to pick the plural form and as the number in the
     * message; for example, 3 words give the "3" form filled with 3.
     */
    public final List  words;

    public CategoryDeleteObserver(CategoryInfo activity, List words){
        this.activity = activity;
        this.words = words;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {
        activity.notificationView.show(
                activity.getResources().getQuantityString(R.plurals.words_deleted,words.size(),words.size()),
                2);

        activity.setDeleteMode(false);
    }

    @Override
    public void onError(Throwable e) {

    }
}
