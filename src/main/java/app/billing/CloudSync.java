/*
 * Syncs a user's words and categories with Firestore and builds share links for categories. The
 * constructor picks up the default Firestore instance plus the word, category and logger
 * singletons. uploadCategory chooses the path: enabled or pinned categories only get a share link
 * from shareCategory. Other categories have their words loaded from WordRepository on the io
 * scheduler and turned into a batch, then a usercategory document is written, with results
 * observed on the main thread. Failures reach the ShareCallback as onError with a localized
 * message. saveUserWord and reportProblem each write a single document.
 */
package app.billing;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zaltario.smartwordapp.zaltario.R;

import callbacks.ShareCallback;
import app.sync.BatchCommitListener;
import app.words.CategoryEntry;
import app.words.CategoryRepository;
import app.words.Word;
import app.words.WordRepository;
import database.ActionTask;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import fa.u_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class CloudSync {

    public final WordRepository userCache;

    public final CategoryRepository categoryCache;

    public final FirebaseFirestore firestore;

    public final FirebaseAuth auth;

    public final Context context;

    public final Logger2 logger;

    public CloudSync(Context context) {
        // Default Firestore instance, created once and cached by the component
        y8.c_2 firebaseApp = y8.c_2.c();
        Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        com.google.firebase.firestore.d_2 component = firebaseApp.d.a(com.google.firebase.firestore.d_2.class);
        Preconditions.checkNotNull(component, "Firestore component is not present.");
        FirebaseFirestore instance;
        // Locking the component means concurrent constructors share the one instance cached under
        // "(default)" instead of each creating its own.
        synchronized (component) {
            instance = component.a.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.c(component.c, component.b, component.d, "(default)", component, component.e);
                component.a.put("(default)", instance);
            }
        }
        this.firestore = instance;
        this.auth = FirebaseAuth.getInstance();
        this.context = context;
        this.userCache = WordRepository.getInstance(context);
        this.categoryCache = CategoryRepository.getInstance(context);
        this.logger = Logger2.getInstance(context);
    }

    public void syncCategory(final CategoryEntry category, final ShareCallback callback) {
        // Loads the category's words by rowId on the io scheduler. ActionTask then flatMaps the
        // list into the Single whose result is handled below.
        Single source = userCache.queryWordsByCategory(category.rowId, 0, null).subscribeOn(Schedulers.io());
        ActionTask mapper = new ActionTask(this, category);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        SingleObserver observer = new SingleObserver() {
            @Override
            public void onSuccess(Object result) {
                // The mapped result is cast to u_2, and the Task from its a() call completes into
                // BatchCommitListener together with the category and callback.
                Task task = ((u_2) result).a();
                task.addOnCompleteListener(new BatchCommitListener(CloudSync.this, category, callback));
            }

            @Override
            public void onError(Throwable e) {
                // Failures in syncCategory are reported with an "UnshareCategory()" prefix and the
                // localized unshare_cat_error text.
                callback.onError("UnshareCategory() " + e, context.getString(R.string.unshare_cat_error));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        };
        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException is rethrown unchanged, and fatal errors are rethrown by
        // throwIfFatal. Any other throwable is wrapped in a NullPointerException("subscribeActual
        // failed") with the original kept as its cause.
        try {
            try {
                source.flatMap(mapper).observeOn(scheduler).subscribe(observer);
                // Subscribing only starts the chain; the result arrives later on the main thread.
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public final void shareCategory(CategoryEntry category, ShareCallback callback) {
        k0.a_2 builder = y9.a_2.c().a();
        String domain = context.getString(R.string.link_domain);
        // The link carries the category's extId as the catid query parameter, e.g. domain +
        // "/?catid=" + extId.
        Uri link = Uri.parse(domain + "/?catid=" + category.extId);
        ((Bundle) builder.u_3).putParcelable("link", link);
        if (domain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || domain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            ((Bundle) builder.t).putString("domain", domain.replace("https://", ""));
        }
        ((Bundle) builder.t).putString("domainUriPrefix", domain);
        y8.c_2.c();
        Bundle parameters = new Bundle();
        y8.c_2 firebaseApp = y8.c_2.c();
        firebaseApp.a();
        // The "apn" parameter is the package name from firebaseApp.a.
        parameters.putString("apn", firebaseApp.a.getPackageName());
        ((Bundle) builder.u_3).putAll(parameters);

        Bundle iosParameters = new Bundle();
        // "ibi" is set to a fixed bundle identifier and does not depend on this app's package.
        iosParameters.putString("ibi", "com.example.vocabulary");
        ((Bundle) builder.u_3).putAll(iosParameters);


        Bundle socialParameters = new Bundle();
        // The title is formatted with the category's translation, while the description is a fixed
        // string resource.
        socialParameters.putString("st", context.getString(R.string.share_cat_name, category.translation));
        socialParameters.putString("sd", context.getString(R.string.share_cat_desc));
        ((Bundle) builder.u_3).putAll(socialParameters);

        builder.D();
        z9.f_2 dynamicLinks = (z9.f_2) builder.s;
        Bundle bundle = (Bundle) builder.t;

        Objects.requireNonNull(dynamicLinks);

        Uri parcelable = (Uri) bundle.getParcelable("dynamicLink");
        // domainUriPrefix was put into the bundle above, so this throws only when link_domain
        // resolves to empty text and no "dynamicLink" parcelable is present.
        if (TextUtils.isEmpty(bundle.getString("domainUriPrefix")) && parcelable == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        // The link request's outcome goes to UploadCallback, which holds this CloudSync, the
        // callback and the category.
        dynamicLinks.a
                .d(1, new z9.f_2.c_2(bundle))
                .addOnCompleteListener(new UploadCallback(this, callback, category));
    }

    public void saveUserWord(Word word) {
        HashMap<String, Object> doc = new HashMap<>();
        doc.put("cat_id", word.categoryId);
        doc.put("definition", word.definition);
        doc.put("ext_id", word.extId);
        doc.put("word", word.word);
        // The document in userwords is addressed by word.extId. Only failures are observed,
        // through WordWriteCallback with 1 as its second argument.
        firestore.a("userwords")
                .d(word.extId)
                .a(doc)
                .addOnFailureListener(new WordWriteCallback(this, 1));
    }


    public void reportProblem(String subject,
                              String problem,
                              OnCompleteListener<Void> callback,
                              String catExtId) {
        HashMap<String, Object> report = new HashMap<>();
        report.put("subject", subject);
        report.put("problem", problem);
        // Each report records the current date, the device's OS release and a fixed app version
        // string. The caller's listener sees both success and failure.
        report.put("date", new y8.f_2(new Date()));
        report.put("cat_ext_id", catExtId);
        report.put("OS", "Android - " + Build.VERSION.RELEASE);
        report.put("app_version", "1.47");
        firestore.a("reports")
                .c()
                .a(report)
                .addOnCompleteListener(callback);
    }

    public void uploadCategory(final CategoryEntry category, final ShareCallback callback) {
        // With no current user this returns without touching the callback, so the caller gets no
        // result at all.
        e9.f_2 user = auth.f;
        if (user ==  null) {
            return;
        }
        // Enabled or pinned categories skip the upload and only get a share link.
        if(category.enabled || category.pinned) {
            shareCategory(category, callback);
        } else {
            // When user.w1() holds, the callback's onAnonymousUser is called and nothing is
            // uploaded.
            if (user.w1()) {
                callback.onAnonymousUser();
            } else {
                Single words = userCache.queryWordsByCategory(category.rowId, 0, null);
                WordWriteCallback mapper = new WordWriteCallback(this, 0);
                Objects.requireNonNull(words);
                // Words are mapped through WordWriteCallback (second argument 0) on the io
                // scheduler, and the resulting u_2 batch is observed on the main thread.
                Single source = words.flatMap(mapper).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                SingleObserver observer = new SingleObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        u_2 batch = (u_2) result;
                        HashMap<String, Object> doc = new HashMap<>();
                        doc.put("author", category.label);
                        // category.description must hold epoch milliseconds as decimal text;
                        // otherwise Long.parseLong throws inside onSuccess.
                        long time = Long.parseLong(category.description);
                        doc.put("cretaed", new Date(time));
                        doc.put("name", category.translation);
                        doc.put("learnlang", category.targetLanguage);
                        doc.put("motherlang", category.sourceLanguage);
                        doc.put("shareable", true);
                        doc.put("usr_id", category.sourceText);
                        doc.put("ext_id", category.extId);
                        // The category document is written at usercategory/extId. Only after that
                        // write succeeds does ActionTask receive the batch. A failure of either
                        // the write or that continuation reaches the failure ActionTask, because
                        // onSuccessTask's task fails in both cases.
                        Task writeTask = CloudSync.this.firestore.a("usercategory").d(category.extId).b(doc, fa.q_2.d);
                        Task uploadTask = writeTask.onSuccessTask(new ActionTask(CloudSync.this, batch, category, callback));
                        uploadTask.addOnFailureListener(new ActionTask(CloudSync.this, callback));
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.toString(), context.getString(R.string.uploading_cat_error));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                };
                Objects.requireNonNull(observer, "observer is null");
                try {
                    source.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            }
        }

    }
}
