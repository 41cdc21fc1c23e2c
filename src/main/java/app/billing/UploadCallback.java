/*
 * Receives completion of Firebase tasks for one category. The constructor that is used sets the
 * mode. Mode 0 reads the result as a short link and passes its text to the ShareCallback. Any
 * other mode treats success as a finished upload: it starts sharing the category, then marks it
 * enabled and saves it. A failure is reported to callback.onError with a localized message, but
 * only when the task carries an exception.
 */
package app.billing;

import android.net.Uri;

import app.words.CategoryEntry;

import com.zaltario.smartwordapp.zaltario.R;

import links.ShortLinkResult;

import callbacks.ShareCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UploadCallback implements OnCompleteListener {

  public final int mode;
  public final CloudSync owner;
  public final CategoryEntry category;
  public final ShareCallback callback;

  /**
   * Both constructors take the same three values, and only the parameter order tells them apart:
   * callback before category gives mode 0, category before callback gives mode 1.
   */
  public UploadCallback(CloudSync owner, ShareCallback callback, CategoryEntry category) {
    this.mode = 0;
    this.owner = owner;
    this.callback = callback;
    this.category = category;
  }

  public UploadCallback(CloudSync owner, CategoryEntry category, ShareCallback callback) {
    this.mode = 1;
    this.owner = owner;
    this.category = category;
    this.callback = callback;
  }

  @Override
  public final void onComplete(Task task) {
    switch (this.mode) {
      case 0: {
        CloudSync owner = this.owner;
        ShareCallback callback = this.callback;
        CategoryEntry category = this.category;
        Task task2 = task;

        if (task2.isSuccessful()) {
          ShortLinkResult result = (ShortLinkResult) task2.getResult();
          Uri shortLink = result.getShortLink();

          // A successful task with a null short link calls nothing on the callback.
          if (shortLink != null) {
            String link = shortLink.toString();
            callback.onLinkCreated(category, link);
          }

          return;
        }

        // A failed task without an exception is dropped silently.
        if (task2.getException() != null) {
          callback.onError("GenerateCategoryLink() " + task2.getException().toString(),
              owner.context.getString(R.string.uploading_cat_error));
        }

        return;
      }

      default: {
        CloudSync owner = this.owner;
        CategoryEntry category = this.category;
        ShareCallback callback = this.callback;
        Task task2 = task;

        // Sharing is started before enabled is set, so shareCategory still sees the category's
        // earlier enabled value.
        if (task2.isSuccessful()) {
          // The category is marked enabled and saved only on success, after sharing has been
          // started.
          // The DAO's delete() is the blocking UPDATE of the row.
          owner.shareCategory(category, callback);
          category.enabled = Boolean.TRUE;
          owner.categoryCache.categoryDao.delete(category);
        } else if (task2.getException() != null) {
          callback.onError("UploadWords() " + task2.getException().toString(),
              owner.context.getString(R.string.uploading_cat_error));
        }
      }
    }

  }

}
