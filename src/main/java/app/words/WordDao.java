/*
 * Operations on word rows: a synchronous single insert, batch insert and delete as Completable,
 * counts, and caller-built queries returning Word lists or ints.
 */
package app.words;

import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface WordDao {
    void insert(Word word);

    Completable insertAll(List<Word> words);

    Single<Integer> countByCategory(String word);

    Single<Integer> observeCount();

    Completable deleteAll(List<Word> words);

    Single<List<Word>> observeWords(SupportSQLiteQuery query);

    int countRaw(SupportSQLiteQuery query);

    int count(SupportSQLiteQuery query);
}
