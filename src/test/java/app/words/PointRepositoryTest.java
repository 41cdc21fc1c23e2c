/*
 * Checks the word and point queries over the asset words for a chosen language pair. Setup starts
 * a fresh guest, loads categories and then words, and selects category 2. One test checks which
 * words a pair gets, their French definition and the pronunciation, and that a reload keeps stored
 * points. The other test gives category 2's words set point values and checks each pool, count and
 * sum query against them.
 */
package app.words;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zaltario.smartwordapp.zaltario.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The word and point queries the learning screens read, over the asset words. */
@RunWith(RobolectricTestRunner.class)
public class PointRepositoryTest {

    private Context context;
    private WordRepository words;

    /**
     * The argument order here is (mother, learn), the reverse of guestLearning's (learn, mother);
     * getByTargetLanguage("2") leaves category 2 selected.
     */
    private void load(String mother, String learn) throws Exception {
        AppHost.guestLearning(learn, mother).apply();
        context = RuntimeEnvironment.getApplication();
        words = WordRepository.getInstance(context);
        CategoryRepository categories = CategoryRepository.getInstance(context);
        categories.loadCategories(mother, learn).andThen(words.loadLanguageWords(context)).blockingAwait();
        categories.categoryDao.getByTargetLanguage("2").blockingAwait();
    }

    /** Words only in English pairs (cross 0) stay out of other pairs; the pronunciation comes with the learn language. */
    @Test
    public void wordsLoadByLanguagePairAndAReloadKeepsThePoints() throws Exception {
        load("fr", "ru");
        // For French to Russian, category 2 has 7 words, fewer than the English pair, because
        // words only in English pairs are left out.
        assertEquals(7, (int) words.wordDao.countByCategory("2").blockingGet());
        List<Word> list = words.queryWordsByCategory(2, 3, "ru").blockingGet();
        assertEquals("connaissance", list.get(0).definition);
        assertEquals("znaniye", list.get(0).pronounce);

        // A point set before a reload survives it, and the points table still has 58 rows, so the
        // reload added none.
        words.pointsDao.setPointValue("201", 60, "ru");
        words.loadLanguageWords(context).blockingAwait();
        assertEquals(60, words.pointsDao.countRaw("201", "ru"));
        assertEquals(58, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM points")));
    }

    /** FilterWords takes the unfiltered words, WordLoop the pool lowest first up to its round size. */
    @Test
    public void poolQueriesPickTheirPointsInSelectedCategoriesOnly() throws Exception {
        load("en", "de");
        // 201 to 205 are in category 2, which is selected; 101 is in category 1, which is not, so
        // its 10 points are counted nowhere below.
        words.pointsDao.setPointValue("201", 70, "de");
        words.pointsDao.setPointValue("202", -1, "de");
        words.pointsDao.setPointValue("203", 30, "de");
        words.pointsDao.setPointValue("204", 100, "de");
        words.pointsDao.setPointValue("205", -2, "de");
        words.pointsDao.setPointValue("101", 10, "de");

        // Only 202 (-1) and 203 (30) come back, lowest first; 201 at 70, 204 at 100 and 205 at -2
        // are left out.
        List<Word> pool = words.pointsDao.observeWords("de", "2").blockingGet();
        assertEquals(2, pool.size());
        assertEquals("202", pool.get(0).extId);
        assertEquals("203", pool.get(1).extId);
        assertEquals(5, words.pointsDao.observeUnpracticed("de").blockingGet().size());
        // The five words of category 2 with no value set are the ones still unfiltered.
        assertEquals(5, (int) words.pointsDao.observeUnfilteredIds("de").blockingGet());
        assertEquals(1, (int) words.pointsDao.observeFilteredCount("de").blockingGet());
        assertEquals(3, (int) words.pointsDao.observeKnownCount("de").blockingGet());
        assertEquals(1, (int) words.pointsDao.observePracticeCount("de").blockingGet());
        // The sum counts only non-negative points in selected categories: 70 + 30 + 100 = 200,
        // leaving out -1, -2 and 101's 10.
        assertEquals(200, (int) words.pointsDao.sumOf("de").blockingGet());
        assertEquals(10, (int) words.wordDao.observeCount().blockingGet());
    }
}
