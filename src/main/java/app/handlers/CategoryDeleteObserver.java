package app.handlers;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;

import java.util.List;

/**
 * Handles completion of the word deletion. Only success is acted on, so after an error delete mode
 * stays on and no message is shown.
 */
public class CategoryDeleteObserver implements cd.b_2 {

    public final CategoryInfo activity;
    public final List  words;

    public CategoryDeleteObserver(CategoryInfo activity, List words){
        this.activity = activity;
        this.words = words;
    }

    @Override
    public void d(ed.c_2 disposable) {

    }

    @Override
    public void b() {
        // The count picks the plural form and also fills it in, so 3 words give the plural for 3
        // with "3".
        activity.notificationView.show(
                activity.getResources().getQuantityString(R.plurals.words_deleted,words.size(),words.size()),
                2);

        activity.setDeleteMode(false);
    }

    @Override
    public void a(Throwable e) {

    }
}
