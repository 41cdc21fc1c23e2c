// Compile-only stand-in for the translation SDK's per-model download manager (translate/TranslatorFactory
// names it ModelDownloadWorker; it and modeldownload/ModelDownloadReceiver are reached by no app path).
package modeldownload;

import android.app.DownloadManager;
import android.content.Context;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.translate.b_2;

import database.r_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import translate.DownloadRecords;
import translate.SessionFactory;

public final class ModelDownloadManager {

    public static final GmsLogger LOGGER = new GmsLogger("ModelDownloadManager");

    public final MlKitContext context;
    public final hb.g_2 descriptor;
    public final DownloadManager downloadManager;
    public final gb.k_2 helper;
    public final Map<Long, ModelDownloadReceiver> receivers = new HashMap<>();
    public final Map<Long, TaskCompletionSource<Void>> tasks = new HashMap<>();

    public ModelDownloadManager(Executor executor, Context context, hb.g_2 descriptor, b_2 model,
                                SessionFactory sessionFactory, r_2 store, DownloadRecords records,
                                DownloadManager downloadManager, hb.c_2 cache, gb.k_2 helper,
                                x2.b_2 retries) {
        this.context = new MlKitContext(context);
        this.descriptor = descriptor;
        this.downloadManager = downloadManager;
        this.helper = helper;
    }

    /**
     * In this stub, process, getDownloadStatus and createDownloadException all throw
     * UnsupportedOperationException, unlike the SDK's download manager, which really drives and
     * reports model downloads through Android's DownloadManager.
     */
    public void process() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public Integer getDownloadStatus() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public Exception createDownloadException(long downloadId) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
