/*
 * Builds a ModelDownloadManager for one set of translate options. It combines the executor,
 * context, cache, logger and session factory given at construction with parts made fresh on each
 * call. Each call creates its own r_2 over storeFactory.storage, keyed by a signal built from the
 * two language codes, and shares that helper with a new DownloadRecords.
 */
package translate;

import android.app.DownloadManager;
import android.content.Context;

import database.r_2;

import modeldownload.ModelDownloadManager;

import proto.x8_2;
import proto.y8_2;

public final class TranslatorFactory {

    public final gb.g_2 taskExecutor;

    public final Context context;

    public final StoreFactory storeFactory;

    public final SessionFactory sessionFactory;
    public final hb.c_2 cache;
    public final gb.k_2 logger;

    public final ModelDownloadManager createWorker(com.google.mlkit.nl.translate.b_2 options) {
        StoreFactory storeFactory = this.storeFactory;
        // options.b() must hold at least two underscore-separated parts: for en_de, en goes to i
        // and de to j, any third part is ignored, and fewer than two parts throws
        // ArrayIndexOutOfBoundsException.
        String[] languageCodes = options.b().split("_");
        x8_2 signalBuilder = y8_2.j();
        signalBuilder.i(languageCodes[0]);
        signalBuilder.j(languageCodes[1]);
        y8_2 signal = signalBuilder.f();
        final r_2 databaseHelper = new r_2(storeFactory.storage, signal);
        gb.g_2 executor = this.taskExecutor;
        return new ModelDownloadManager(
                executor,
                this.context,
                new hb.g_2(
                        executor,
                        options,
                        null,
                        this.cache,
                        new LanguageModelSource(executor, LanguageModels.forLanguage(options.e))),
                options,
                this.sessionFactory,
                databaseHelper,
                new DownloadRecords(databaseHelper),
                (DownloadManager) this.context.getSystemService("download"),
                this.cache,
                this.logger,
                new x2.b_2(23));
    }

    public TranslatorFactory(gb.g_2 taskExecutor,
                             Context context,
                             StoreFactory storeFactory,
                             SessionFactory sessionFactory, hb.c_2 cache,
                             gb.k_2 logger) {
        this.taskExecutor = taskExecutor;
        this.context = context;
        this.storeFactory = storeFactory;
        this.sessionFactory = sessionFactory;
        this.cache = cache;
        this.logger = logger;
    }
}
