/*
 * Declares the category table operations. Most methods return an RxJava Completable, Single or
 * Flowable, so their work happens only on subscription and on whatever scheduler the subscriber
 * picks. delete, setSelected, getAll and countRaw return plain values, so they block the calling
 * thread. CategoryRepository.save uses insert this way, subscribing on the io scheduler.
 */
package app.words;

import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface CategoryDao {

    Completable insertAll(List<CategoryEntry> categories);

    Completable insert (CategoryEntry category);

    void delete(CategoryEntry category);

    Completable update(CategoryEntry category);

    Completable getByTargetLanguage(String targetLanguage);

    Completable getBySourceLanguage(String sourceLanguage);

    List<CategoryEntry> getAll();

    Completable getFirst();

    Single<List<CategoryEntry>> observeByTargetLanguage(String targetLanguage);

    /**
     * Runs UPDATE OR ABORT by ID for each entry: it writes back rows that are already stored.
     */
    Completable replaceAll(List<CategoryEntry> categories);

    void setSelected(int rowId, boolean selected);

    Completable getSelectedCount();

    Single<CategoryEntry> findById(int categoryId);

    Single<List<CategoryEntry>> observeBySourceLanguage(String sourceLanguage);

    Flowable<List<CategoryEntry>> observeAll();

    /**
     * Runs a query the caller builds and returns a single int, synchronously.
     */
    int countRaw(SupportSQLiteQuery query);
}
