package app.sync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zaltario.smartwordapp.zaltario.R;

import app.billing.CloudSync;
import app.words.CategoryEntry;
import callbacks.ShareCallback;

/**
 * Receives the commit of the batch that removes a category and its words from the cloud: on
 * success the category is no longer shared, otherwise the callback gets the error.
 */
public final class BatchCommitListener implements OnCompleteListener<Void> {

    public final CloudSync owner;
    public final CategoryEntry category;
    public final ShareCallback callback;

    public BatchCommitListener(CloudSync owner, CategoryEntry category, ShareCallback callback) {
        this.owner = owner;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            category.enabled = Boolean.FALSE;
            callback.onUnshareComplete(category);
        } else {
            callback.onError("UnshareCategory() " + task.getException(),
                    owner.context.getString(R.string.unshare_cat_error));
        }
    }
}
