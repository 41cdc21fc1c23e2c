package app.words;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.List;

/**
 * Turns a parsed word list into the Completable that stores it.
 */
public final class WordScoreFunction implements Function {
    public final WordRepository repository;

    public WordScoreFunction(final WordRepository repository, final int kind) {
        this.repository = repository;
    }

    /**
     * Example: count 3 with knownThreshold 100 and scoreSum 250 gives 3 * 100 - 250 = 50.
     */
    public Object weightedDifference(final Object count, final Object scoreSum) {
        return (Integer) count * repository.knownThreshold - (Integer) scoreSum;
    }


    @Override
    public Object apply(final Object value) {
        final List words = (List) value;
        // An empty list completes at once without opening a transaction.
        return words.size() > 0 ?
                repository.wordDao.insertAll(words) : CompletableEmpty.INSTANCE;
    }
}
