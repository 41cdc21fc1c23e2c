/*
 * Robolectric tests of the onboarding screens that set a guest's languages, level and categories.
 * The first test walks from the launcher through the guest login, the language list, the level
 * screen and the category grid to MainActivity, checking the preferences each step writes and the
 * categories stored as selected. The second covers picking the mother language as the one to
 * learn: the selector then asks for a different mother language as a second step, and the back key
 * only returns to the first step. Rows of the RecyclerViews are found through row and lay, which
 * lay the lists out at a fixed size so their children exist to be clicked.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.wordlist.LanguageViewHolder;
import app.words.CategoryEntry;
import app.words.CategoryRepository;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectorTest {

    @Test
    public void newGuestPicksALanguageALevelAndCategoriesAndReachesMain() throws Exception {
        AppHost.installProviders();
        launcherActivity launcher = AppHost.launch(launcherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginActivity login = AppHost.launch(LoginActivity.class, AppHost.nextStarted(launcher));
        login.findViewById(R.id.guest_login).performClick();
        AppHost.settle();
        LanguageSelector selector = AppHost.launch(LanguageSelector.class, AppHost.nextStarted(login));

        row(selector.languageList, "de").performClick();
        // Next then starts the level screen, once the pending work has run.
        selector.nextButton.performClick();
        AppHost.settle();
        LangLevel level = AppHost.launch(LangLevel.class, AppHost.nextStarted(selector));

        // Next stays disabled until a level is picked.
        assertFalse(level.nextButton.isEnabled());
        level.findViewById(R.id.basic_lvl).performClick();
        level.nextButton.performClick();
        Intent toCategories = AppHost.nextStarted(level);
        // The basic level passes 1 in usr_lang_lvl; the -1 default only comes back if the extra is
        // missing.
        assertEquals(1, toCategories.getIntExtra(string(R.string.usr_lang_lvl), -1));
        // The choices land in the logged_in file: de to learn, en as mother language, a pool limit
        // of 30 and a daily goal of 0. wordcnt, 7, goes to the default preferences instead.
        SharedPreferences prefs = prefs();
        assertEquals("de", prefs.getString(string(R.string.learnlang), null));
        assertEquals("en", prefs.getString(string(R.string.motherlang), null));
        assertEquals(30, prefs.getInt(string(R.string.word_pool_max), 0));
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(context()).getInt("wordcnt", 0));
        assertEquals(0, prefs.getInt(string(R.string.usr_dailygoal), -1));
        Categories categories = AppHost.launch(Categories.class, toCategories);

        // The basic level selected categories "1" and "2"; a tap on another adds it.
        RecyclerView grid = categories.categoriesRecycler;
        // Lays the grid out so it has children to tap.
        lay(grid);
        String tapped = null;
        // Stops at the first laid-out category not yet selected; tapped stays null if every
        // visible one is selected.
        for (int i = 0; i < grid.getChildCount() && tapped == null; i++) {
            CategoryEntry entry = categories.categories.get(grid.getChildAdapterPosition(grid.getChildAt(i)));
            if (!entry.selected) {
                grid.getChildAt(i).performClick();
                tapped = entry.extId;
            }
        }
        // Next is enabled once categories are selected.
        assertTrue(categories.nextButton.isEnabled());
        categories.nextButton.performClick();
        AppHost.settle();

        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(categories).getComponent().getClassName());
        Set<String> selected = new HashSet<>();
        // Reads back every stored category to collect the ids marked selected.
        for (CategoryEntry entry : CategoryRepository.getInstance(context()).categoryDao.getAll()) {
            if (entry.selected) selected.add(entry.extId);
        }
        // Exactly the two basic-level ids and the tapped one are selected, nothing else.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", tapped)), selected);
    }

    @Test
    public void learningTheMotherLanguageAsksForAnotherMotherLanguageFirst() throws Exception {
        AppHost.installProviders();
        // The user is signed in before the selector opens, unlike the first test's login path.
        FirebaseAuth.getInstance().signInAnonymously();
        AppHost.settle();
        // en is already the stored mother language, so picking it to learn clashes with it.
        prefs().edit().putString(string(R.string.motherlang), "en").apply();
        LanguageSelector selector = AppHost.launch(LanguageSelector.class,
                new Intent(context(), LanguageSelector.class).putExtra("select_learn", true));

        row(selector.languageList, "en").performClick();
        selector.nextButton.performClick();
        // Step 2 asks for the mother language; with no row picked yet, Next is off and no screen
        // starts.
        assertEquals(2, selector.langStep);
        assertFalse(selector.nextButton.isEnabled());
        assertNull(AppHost.nextStarted(selector));
        // Back returns to the other step instead of leaving.
        selector.onBackPressed();
        assertEquals(1, selector.langStep);
        assertFalse(selector.isFinishing());

        // Choosing en again brings the second step back.
        row(selector.languageList, "en").performClick();
        selector.nextButton.performClick();
        assertEquals(2, selector.langStep);
        // es as mother language resolves the clash.
        row(selector.languageList, "es").performClick();
        selector.nextButton.performClick();
        AppHost.settle();

        assertEquals(LangLevel.class.getName(), AppHost.nextStarted(selector).getComponent().getClassName());
        // en is now the learn language and es the mother language, replacing the en stored at
        // first.
        assertEquals("en", prefs().getString(string(R.string.learnlang), null));
        assertEquals("es", prefs().getString(string(R.string.motherlang), null));
    }

    private static View row(RecyclerView list, String code) {
        // Lays the list out first so the rows exist as children.
        lay(list);
        // Only laid-out children are searched; a language below the 1920-pixel height is not found
        // and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (code.equals(((LanguageViewHolder) list.getChildViewHolder(child)).languageCode)) {
                return child;
            }
        }
        throw new AssertionError(code + " is not in the list");
    }

    private static void lay(View view) {
        // EXACTLY specs force a 1080 × 1920 size whatever a parent would give, and layout then
        // places the children so the RecyclerView creates and binds its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(string(R.string.logged_in), Context.MODE_PRIVATE);
    }

    private static String string(int id) {
        return context().getString(id);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
