package app.billing;

import com.google.firebase.firestore.CollectionReference;

import app.tasks.TaskHandler;
import app.words.CategoryEntry;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completion handler that, once onComplete() is called, loads the userwords documents whose cat_id
 * equals this category's extId and hands the single result to TaskHandler.
 */
public class CategoryWordsQuery implements CompletableObserver {

    public final CategoryEntry category;

    public final CloudSync cloud;

    public CategoryWordsQuery(CloudSync cloud, CategoryEntry category) {
        this.cloud = cloud;
        this.category = category;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {
        CollectionReference collection = cloud.firestore.a("userwords");

        String value = category.extId;

        // TaskHandler runs once the query's task completes.
        collection.whereEqualTo("cat_id", value).get().addOnCompleteListener(new TaskHandler(this));

    }

    @Override
    public void onError(Throwable e) {

    }
}
