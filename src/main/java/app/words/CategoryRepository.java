/*
 * Loads the category list from a bundled JSON asset into the database and saves single categories.
 * The first getInstance call creates the shared instance lazily. That instance opens the database
 * and asset reader from that call's context and the string read from the current FirebaseAuth
 * instance. Later calls reuse it, whatever context they pass. loadCategories builds one
 * CategoryEntry per JSON object and hands the whole list to TaskHandler, which supplies the
 * Completable. save fires a single insert on the io scheduler and does not report its outcome.
 */
package app.words;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import app.tasks.TaskHandler;
import assets.AssetReader;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRepository {

    public static CategoryRepository instance;

    public final CategoryDao categoryDao;

    public final AssetReader jsonReader;

    public CategoryRepository(Context context) {
        e9.f_2 firebaseUser = FirebaseAuth.getInstance().f;
        String uid = firebaseUser.v1();
        categoryDao = AppDatabase.getInstance(context, uid).categoryDao();
        jsonReader = new AssetReader(context, 2);
    }

    public static CategoryRepository getInstance(Context context) {
        if (instance == null)
            instance = new CategoryRepository(context);
        return instance;
    }

    /**
     * nativeId names the JSON key that supplies each translation and also becomes sourceLanguage;
     * targetId is only copied into targetLanguage. A null nativeId returns null rather than a
     * Completable, so callers must check before subscribing.
     */
    public Completable loadCategories(String nativeId, String targetId) {
        if(nativeId != null) {
            List<CategoryEntry> entries = new ArrayList<>();
            try {
                String result = jsonReader.readAsset("database/category.json");
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    CategoryEntry entry = new CategoryEntry();
                    JSONObject object = array.getJSONObject(i);
                    entry.extId = object.getString("ext_id");
                    entry.translation = object.getString(nativeId);
                    entry.sourceLanguage = nativeId;
                    entry.targetLanguage = targetId;
                    entry.visible = true;

                    // For extId "2", when the native language is "he" and the target is "en", the
                    // translation read from JSON is replaced by a fixed literal.
                    if(entry.extId.equals("2")) {
                        if (nativeId.equals("he") && targetId.equals("en"))
                            entry.translation = "פסיכומטרי";
                    }
                    entries.add(entry);
                }
            } catch (JSONException e) {
                // A missing key ends the loop here, but the entries parsed before it are still
                // inserted.
                e.printStackTrace();
            }

            // Nothing is written until the returned Completable is subscribed. The list may be
            // empty, or cut short by a JSON error.
            return Single.just(entries)
                    .flatMapCompletable(new TaskHandler(this));
        }

        return null;
    }

    public void save(CategoryEntry entry) {
        // subscribe to the insert without handling its result
        Completable source = categoryDao.insert(entry).subscribeOn(Schedulers.io());
        // EmptyCompletableObserver ignores completion and passes an insert error to
        // RxJavaPlugins.onError, because nothing here observes the result.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        EmptyCompletableObserver observer = new EmptyCompletableObserver();
        try {
            source.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown as is. Any other failure
            // thrown by subscribe itself is reported to RxJavaPlugins and then rethrown as a
            // NullPointerException carrying it as the cause.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }
}
