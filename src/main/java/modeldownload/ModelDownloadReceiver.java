/*
 * Completes the task for one model download when the system download manager broadcasts a finished
 * download. It ignores broadcasts for other ids, reads the status from the manager and removes
 * itself from the receiver and task maps. It then reports the outcome through the manager's helper
 * and either resolves or fails the task. A download marked neither failed nor successful is failed
 * with a generic MlKitException.
 */
package modeldownload;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import keyset.u_2;

import v6.a6_2;
import v6.j4_2;
import v6.m4_2;
import v6.v5_2;

public final class ModelDownloadReceiver extends BroadcastReceiver {

  public final TaskCompletionSource<Void> taskSource;
  public final ModelDownloadManager manager;
  public final long downloadId;

  public ModelDownloadReceiver(
      ModelDownloadManager manager, long downloadId, TaskCompletionSource<Void> taskSource) {
    this.manager = manager;
    this.downloadId = downloadId;
    this.taskSource = taskSource;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A missing extra gives -1, so such a broadcast does not match unless downloadId is also -1.
    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
    if (id != downloadId) {
      return;
    }

    Integer statusCode = manager.getDownloadStatus();

    // Best effort unregister of this listener to clean it up.
    synchronized (manager) {
      try {
        manager.context.b().unregisterReceiver(this);
      } catch (IllegalArgumentException ex) {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // here that is only logged, so the cleanup and the result still go ahead.
        GmsLogger logger = ModelDownloadManager.LOGGER;
        String message = "Exception thrown while trying to unregister the broadcast receiver for the download";
        logger.w("ModelDownloadManager", message, ex);
      }
      // Both removals run while holding the manager's lock, so the receiver and the task for this
      // id leave the maps together.
      manager.receivers.remove(downloadId);
      manager.tasks.remove(downloadId);
    }

    // statusCode is an Integer and may be null; the null checks send a null status to the last
    // branch.
    if (statusCode != null && statusCode == DownloadManager.STATUS_FAILED) {
      manager.helper.b(
          u_2.w(),
          manager.descriptor,
          false,
          getError(id));
      taskSource.setException(manager.createDownloadException(id));
    } else if (statusCode != null && statusCode == DownloadManager.STATUS_SUCCESSFUL) {
      u_2 event = u_2.w();
      v5_2 status = a6_2.h();
      status.a(j4_2.NO_ERROR);
      status.d = Boolean.TRUE;
      status.c(manager.descriptor.c);
      status.d(m4_2.SUCCEEDED);
      manager.helper.a(event, manager.descriptor, status.e());
      taskSource.setResult(null);
    } else {
      manager.helper.b(u_2.w(), manager.descriptor, false, 0);
      taskSource.setException(new MlKitException("Model downloading failed", 13));
    }
  }

  // Reason code of the download from the system download manager, or 0 if it is not available.
  private int getError(Long id) {
    Cursor query = null;
    if (manager.downloadManager != null && id != null) {
      query = manager.downloadManager.query(new DownloadManager.Query().setFilterById(id.longValue()));
    }
    try {
      // A missing row or a missing reason column falls through to return 0, and the finally block
      // closes the cursor either way.
      if (query != null && query.moveToFirst()) {
        int columnIndex = query.getColumnIndex("reason");
        if (columnIndex != -1) {
          return query.getInt(columnIndex);
        }
      }
    } finally {
      if (query != null) {
        query.close();
      }
    }
    return 0;
  }
}
