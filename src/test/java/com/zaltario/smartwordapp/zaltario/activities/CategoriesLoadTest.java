package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.words.CategoryEntry;
import app.words.CategoryRepository;
import app.words.WordRepository;
import app.words.WordStatsSource;
import util.CategoryTypeResolver;

@RunWith(RobolectricTestRunner.class)
public class CategoriesLoadTest {

    /** A guest who chose German to learn from English picks the basic level and goes on to Categories. */
    @Test
    public void categoriesLoadFillsTheTablesFromTheAssetsAndSendsANewUserToFilterWords() throws Exception {
        AppHost.guestLearning("de", "en").apply();
        Context context = RuntimeEnvironment.getApplication();
        LangLevel level = AppHost.launch(LangLevel.class, new Intent(context, LangLevel.class));
        level.findViewById(R.id.basic_lvl).performClick();
        level.findViewById(R.id.next).performClick();
        Intent intent = AppHost.nextStarted(level);

        Categories activity = AppHost.launch(Categories.class, intent);
        // The load runs on an io thread and fills the grid when it is done.
        for (int i = 0; i < 20 && activity.categories.isEmpty(); i++) {
            AppHost.settle();
        }

        WordRepository words = WordRepository.getInstance(activity);
        // 6 asset categories and the "My words" favourites category; 61 asset words, each with points.
        assertEquals(7, CategoryRepository.getInstance(activity).categoryDao.getAll().size());
        assertEquals(61, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM words")));
        assertEquals(61, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM points")));
        assertEquals(1, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM words WHERE ext_id='101' AND word='hallo' AND definition='hello'")));
        // The grid shows the English names; the basic level selected categories "1" and "2".
        assertEquals(7, activity.categoriesRecycler.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (CategoryEntry entry : activity.categories) names.add(entry.translation);
        assertTrue(names.toString(), names.contains("Animals") && names.contains("My words"));
        List<String> shown = texts(activity.categoriesRecycler);
        assertTrue(shown.toString(), shown.contains("First words") && shown.contains("0 / 12 words known"));
        assertEquals(2, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM category WHERE selected=1")));
        assertTrue(activity.nextButton.isEnabled());

        // Stage 2 (ordinal 1) is the one the main screen and FilterWords answer with the filter.
        int state = new WordStatsSource(activity, "de").buildStats().blockingGet().wordCount;
        assertEquals(1, CategoryTypeResolver.ordinal(state));
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
