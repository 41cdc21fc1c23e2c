/*
 * Checks the learning stage and the progress figures derived from point values, using category 1's
 * twelve German words. WordStatsSource builds a WordStats from the points and the logged_in
 * preferences. Its wordCount follows the same five stages as MainActivity's learnStep. accuracy is
 * the share of words that are finished, in practice or known. rate is the share of the daily goal.
 * WordScoreFunction, zipped with the DAO counts, gives the overall progress and the points still
 * to learn.
 */
package app.words;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zaltario.smartwordapp.zaltario.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.WordStats;
import io.reactivex.Single;

/** The learning state and the progress figures the screens take from the point values. */
@RunWith(RobolectricTestRunner.class)
public class WordStatsSourceTest {

    private Context context;
    private WordRepository words;

    /** A guest learning German from English, with category "1" (12 words, ids 101-112) selected. */
    @Before
    public void loadFirstCategory() throws Exception {
        AppHost.guestLearning("de", "en").apply();
        context = RuntimeEnvironment.getApplication();
        CategoryRepository categories = CategoryRepository.getInstance(context);
        words = WordRepository.getInstance(context);
        categories.loadCategories("en", "de").andThen(words.loadLanguageWords(context)).blockingAwait();
        categories.categoryDao.getByTargetLanguage("1").blockingAwait();
    }

    /**
     * A new source is built on every call, so each assertion reads the points as they are at that
     * moment.
     */
    private WordStats stats() {
        return new WordStatsSource(context, "de").buildStats().blockingGet();
    }

    /**
     * Sets every word of category 1, ids 101 to 112.
     */
    private void setAll(int value) {
        for (int id = 101; id <= 112; id++) {
            words.pointsDao.setPointValue(String.valueOf(id), value, "de");
        }
    }

    @Test
    public void stateFollowsThePointsFromFilterToLoopToPracticeToDone() {
        assertEquals("new words go to FilterWords", 2, stats().wordCount);
        words.pointsDao.setPointValue("101", -1, "de");
        assertEquals("a word not known is in the loop pool", 3, stats().wordCount);
        words.pointsDao.setPointValue("101", 40, "de");
        assertEquals("a word being learned keeps the loop", 3, stats().wordCount);
        // With all words known, a single word at 100 is enough to make the stage 5.
        setAll(101);
        words.pointsDao.setPointValue("101", 100, "de");
        assertEquals("a finished word waits to be set aside for practice", 5, stats().wordCount);
        words.pointsDao.setPointValue("101", -2, "de");
        assertEquals("a word set aside for practice", 4, stats().wordCount);
        words.pointsDao.setPointValue("101", 101, "de");
        assertEquals("all known: pick categories", 1, stats().wordCount);
    }

    @Test
    public void accuracyIsTheShareOfLearnedWordsAndRateTheShareOfTheDailyGoal() {
        // Fresh points count as nothing learned, so accuracy starts at 0.
        assertEquals(0f, stats().accuracy, 0.01f);
        setAll(101);
        words.pointsDao.setPointValue("101", -1, "de");
        words.pointsDao.setPointValue("102", 0, "de");
        words.pointsDao.setPointValue("103", 50, "de");
        words.pointsDao.setPointValue("104", 100, "de");
        words.pointsDao.setPointValue("105", -2, "de");
        // 9 of 12 are finished, in practice or known.
        assertEquals(75f, stats().accuracy, 0.01f);

        context.getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit()
                .putInt("word_pool_max", 10).putInt("deadline_todaysum", 250).apply();
        // 250 points against a 10-word pool gives 25%.
        assertEquals(25f, stats().rate, 0.01f);
        context.getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit().putInt("deadline_todaysum", 5000).apply();
        // 5000 points would be 500% of the goal, but the rate stops at 100.
        assertEquals(100f, stats().rate, 0.01f);
    }

    /** ProgressFragment's overall progress (kind 1) and the daily goal's points still to learn (kind 2). */
    @Test
    public void scoreFunctionsCountPracticeWordsAsKnownAndPointsUpToWordKnow() {
        words.pointsDao.setPointValue("101", -2, "de");
        words.pointsDao.setPointValue("102", -2, "de");
        words.pointsDao.setPointValue("103", 50, "de");
        words.pointsDao.setPointValue("104", -1, "de");
        double progress = (Double) Single.zip(words.wordDao.observeCount(), words.pointsDao.observePracticeCount("de"),
                words.pointsDao.sumOf("de"), new WordScoreFunction(words, 1)).blockingGet();
        // Each -2 word counts as a full 101, 103's 50 is added, and -1 adds nothing: (202 + 50) ×
        // 100 / 1212 ≈ 20.79.
        assertEquals((2 * 101 + 50) * 100.0 / (12 * 101), progress, 0.001);
        Object left = Single.zip(words.wordDao.observeCount(), words.pointsDao.sumOf("de"),
                new WordScoreFunction(words, 2)::weightedDifference).blockingGet();
        // The points left are the full 12 × 101 = 1212 minus the sum of 50, which gives 1162;
        // unlike the progress figure, the -2 words do not reduce this.
        assertEquals(12 * 101 - 50, left);

        // With no category selected the progress tab falls back to 0.
        CategoryRepository.getInstance(context).categoryDao.getFirst().blockingAwait();
        assertEquals(0.0, Single.zip(words.wordDao.observeCount(), words.pointsDao.observePracticeCount("de"),
                words.pointsDao.sumOf("de"), new WordScoreFunction(words, 1))
                .onErrorReturn(database.FallbackFunctions.PROGRESS_FALLBACK).blockingGet());
    }
}
