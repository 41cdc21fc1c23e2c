/*
 * Points-table operations: a synchronous insert, a reset that seeds rows from words, and
 * caller-built queries returning Word lists or integer counts.
 */
package app.words;

import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface PointDao {
    void insert(PointEntry point);

    Completable reset();

    Single<List<Word>> observeWords(SupportSQLiteQuery query);

    Single<Integer> observeCount(SupportSQLiteQuery query);

    int count(SupportSQLiteQuery query);

    int countRaw(SupportSQLiteQuery query);
}
