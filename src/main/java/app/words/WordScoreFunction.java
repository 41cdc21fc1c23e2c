package app.words;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.List;

/**
 * Turns a parsed word list into the Completable that stores it.
 * Kind 0 does that; kind 1 combines the word counts into the overall progress, kind 2 into the
 * points still to learn.
 */
public final class WordScoreFunction implements Function, BiFunction, Function3 {
    public final WordRepository repository;
    public final int kind;

    public WordScoreFunction(final WordRepository repository, final int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    /**
     * Example: count 3 with knownThreshold 100 and scoreSum 250 gives 3 * 100 - 250 = 50.
     */
    public Object weightedDifference(final Object count, final Object scoreSum) {
        return (Integer) count * repository.knownThreshold - (Integer) scoreSum;
    }

    @Override
    public Object apply(final Object count, final Object scoreSum) {
        return weightedDifference(count, scoreSum);
    }

    /**
     * Words set aside for practice count as fully known, the others by their points: for example
     * 10 words, 2 in practice and 300 points with knownThreshold 101 give
     * (2 * 101 + 300) * 100 / (10 * 101) = 49.7 percent. No words give 0.
     */
    @Override
    public Object apply(final Object wordCount, final Object practiceCount, final Object pointSum) {
        final int total = (Integer) wordCount * repository.knownThreshold;
        if (total == 0)
            return 0.0;
        return ((Integer) practiceCount * repository.knownThreshold + (Integer) pointSum) * 100.0 / total;
    }

    @Override
    public Object apply(final Object value) {
        final List words = (List) value;
        // An empty list completes at once without opening a transaction.
        return words.size() > 0 ?
                repository.wordDao.insertAll(words) : CompletableEmpty.INSTANCE;
    }
}
