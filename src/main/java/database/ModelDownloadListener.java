package database;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of a translation model download: nothing more to do; FailureLogger reports a failure.
 */
public enum ModelDownloadListener implements OnSuccessListener<Void> {
    INSTANCE;

    @Override
    public void onSuccess(Void result) {
    }
}
