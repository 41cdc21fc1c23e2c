/*
 * Loads the asset categories and their words into the real Room database for a guest learning
 * German from English. It then checks each category DAO method by the rows it leaves. It checks
 * that a reload keeps the user's selection without adding duplicates. It checks the write methods'
 * insert, write-back and delete effects, including the repository's delete, which removes a
 * category's words with it. It also checks the selection statements together with a live list that
 * is re-queried after each change.
 */
package app.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zaltario.smartwordapp.zaltario.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

/** The category DAO's methods, by the SQL their callers mean, and the asset load that uses them. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDaoImplTest {

    private Context context;
    private CategoryRepository repository;
    private CategoryDao dao;
    private WordRepository words;

    @Before
    public void loadAssets() throws Exception {
        // guestLearning starts a fresh process and clears the database singletons. Words then load
        // via andThen only after their categories exist, because the words reference them by
        // foreign key.
        AppHost.guestLearning("de", "en").apply();
        context = RuntimeEnvironment.getApplication();
        repository = CategoryRepository.getInstance(context);
        dao = repository.categoryDao;
        words = WordRepository.getInstance(context);
        repository.loadCategories("en", "de").andThen(words.loadLanguageWords(context)).blockingAwait();
    }

    private int count(String sql) {
        return dao.countRaw(new SimpleSQLiteQuery(sql));
    }

    /**
     * Linear scan over every row; it returns null when no row has that ext id.
     */
    private CategoryEntry byExtId(String extId) {
        for (CategoryEntry entry : dao.getAll()) {
            if (extId.equals(entry.extId)) return entry;
        }
        return null;
    }

    /** The load stores the asset categories (so their words pass the foreign key), and a reload keeps the user's picks. */
    @Test
    public void loadStoresTheAssetCategoriesOnceAndKeepsTheSelection() {
        // The English-to-German assets give 6 categories and 61 words; these counts are the
        // baseline for the reload checks.
        assertEquals(6, dao.getAll().size());
        assertEquals("Food and drink", byExtId("3").translation);
        assertTrue(byExtId("3").visible);
        assertEquals(61, count("SELECT COUNT(*) FROM words"));
        // Categories.onItemClick writes the toggled list back; its onResume then loads again.
        List<CategoryEntry> list = dao.observeByTargetLanguage("de").blockingGet();
        // Index 2 is the category with ext id 3, as the selection check below shows. After the
        // reload it is still selected and both counts are unchanged.
        list.get(2).selected = true;
        dao.replaceAll(list).blockingAwait();
        repository.loadCategories("en", "de").andThen(words.loadLanguageWords(context)).blockingAwait();
        assertEquals(6, dao.getAll().size());
        assertEquals(1, count("SELECT COUNT(*) FROM category WHERE selected=1 AND ext_id='3'"));
        assertEquals(61, count("SELECT COUNT(*) FROM words"));
    }

    /** update adds a row (createCategory), delete writes a row back (UploadCallback), insert deletes it (save). */
    @Test
    public void writeMethodsInsertUpdateAndDeleteAsTheirSqlSays() {
        CategoryEntry mine = new CategoryEntry();
        mine.extId = "u1";
        mine.translation = "My words";
        mine.targetLanguage = "de";
        mine.expanded = true;
        mine.dirty = true;
        // update on a new entry inserts it, bringing the total to 7; observeBySourceLanguage("de")
        // returns only this row.
        dao.update(mine).blockingAwait();
        CategoryEntry stored = byExtId("u1");
        assertEquals(7, dao.getAll().size());
        assertEquals(1, dao.observeBySourceLanguage("de").blockingGet().size());
        assertEquals("u1", dao.findById(stored.rowId).blockingGet().extId);

        stored.enabled = true;
        // delete writes the changed enabled flag back to the row instead of removing it, and
        // setSelected(rowId, false) then clears that same flag.
        dao.delete(stored);
        assertTrue(byExtId("u1").enabled);
        dao.setSelected(stored.rowId, false);
        assertFalse(byExtId("u1").enabled);

        // A word is filed under u1 first, so the check can show that save removes the category's
        // words along with it.
        words.wordDao.insert(word("u1", "9001"));
        repository.save(stored);
        // save runs in the background; settle waits for it before the counts are read.
        AppHost.settle();
        assertEquals(6, dao.getAll().size());
        assertEquals("its words go with it", 0, count("SELECT COUNT(*) FROM words WHERE cat_id='u1'"));
        // A missing row makes findById fail with EmptyResultSetException rather than emit null.
        Throwable missing = dao.findById(stored.rowId).test().errors().get(0);
        assertTrue(missing instanceof EmptyResultSetException);
    }

    /** The level picker's statements, the language change and the progress tab's live list. */
    @Test
    public void selectionStatementsPickClearAndDropAsTheirCallersMean() {
        // The subscription starts before the changes, so every emission they cause is recorded.
        TestSubscriber<List<CategoryEntry>> live = dao.observeAll().test();
        // getFirst clears the selection, and each getByTargetLanguage call then selects the
        // category with that id, which leaves exactly two selected.
        dao.getFirst().andThen(dao.getByTargetLanguage("1")).andThen(dao.getByTargetLanguage("2")).blockingAwait();
        assertEquals(2, count("SELECT COUNT(*) FROM category WHERE selected=1"));
        // The list is queried again on the database's executor after each change.
        List<List<CategoryEntry>> seen = live.values();
        // Polls at most 20 settles, about a second each, until the latest emission holds the two
        // selected rows.
        for (int i = 0; i < 20 && (seen.isEmpty() || seen.get(seen.size() - 1).size() != 2); i++) {
            AppHost.settle();
        }
        assertEquals(2, seen.get(seen.size() - 1).size());

        // getBySourceLanguage clears the whole selection, as a language change needs.
        dao.getBySourceLanguage("fr").blockingAwait();
        assertEquals(0, count("SELECT COUNT(*) FROM category WHERE selected=1"));

        CategoryEntry mine = new CategoryEntry();
        mine.extId = "u2";
        mine.expanded = true;
        dao.update(mine).blockingAwait();
        // After getSelectedCount only the just-added u2 row remains and the words table is empty.
        dao.getSelectedCount().blockingAwait();
        assertEquals(1, dao.getAll().size());
        assertEquals(0, count("SELECT COUNT(*) FROM words"));
        // Disposing ends the live query so it does not outlive the test.
        live.dispose();
    }

    private static Word word(String categoryId, String extId) {
        Word word = new Word();
        word.categoryId = categoryId;
        word.extId = extId;
        word.word = "Haus";
        return word;
    }
}
