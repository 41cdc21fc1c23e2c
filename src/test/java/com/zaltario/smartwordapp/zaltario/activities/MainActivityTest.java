/*
 * Robolectric tests that drive MainActivity the way a user reaches it. AppHost sets up a guest,
 * Categories loads the words, and the Categories Next button yields the intent that starts
 * MainActivity. Most tests then call focused(), which runs the focus callback and settles queued
 * work, and check views, stored preferences and the next started intent. The database is changed
 * with raw SQL on AppDatabase.INSTANCE, which is only set once an onboarding launch has opened it.
 * Preferences used here live in the file named by R.string.logged_in, not in the default
 * preferences.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.material.navigation.NavigationView;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.billing.AppUtils;
import app.words.WordRepository;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** From the launcher: the road at the stage the database gives, the drawer, the unpaid state, Back. */
    @Test
    public void anOnboardedGuestStartsOnTheRoadWithTheDrawerAndTheBuyButton() throws Exception {
        // Only the application context is kept; the Categories launch exists to leave a guest with
        // loaded words behind.
        Context context = onboardedGuest().getApplicationContext();
        // A home-screen style start; with languages already stored, the launcher forwards to
        // MainActivity rather than to onboarding.
        launcherActivity launcher = AppHost.launch(launcherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent toMain = AppHost.nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = focused(AppHost.launch(MainActivity.class, toMain));

        assertNotNull(((ImageView) main.findViewById(R.id.drawing)).getDrawable());
        // A new user has words to filter: stage 2, no beacon yet.
        assertEquals(2, main.learnStep);
        // Stage 2 shows no beacon.
        assertEquals(View.GONE, main.beaconView.getVisibility());
        // A guest sees the sign-in text and no user name.
        assertEquals(View.VISIBLE, main.signInText.getVisibility());
        assertEquals(View.GONE, main.userNameText.getVisibility());
        // No points earned today gives 0%.
        assertEquals("0%", main.dailyProgressText.getText().toString());
        // The billing stand-in answers unpaid.
        assertEquals(View.VISIBLE, main.buyButton.getVisibility());
        assertEquals(View.GONE, main.plusLogo.getVisibility());
        // The launch stores 47 under last_app_ver; the default 0 would fail the check if nothing
        // was written.
        assertEquals(47, prefs(context).getInt(context.getString(R.string.last_app_ver), 0));

        // Back on this screen finishes it instead of returning to Categories.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyButtonOpensItsScreen() throws Exception {
        // One screen serves every click; each iteration reads the intent its own click started.
        MainActivity main = focused(AppHost.launch(MainActivity.class, onboardedMainIntent()));
        // Each row holds a view id, the expected activity class, and an optional boolean extra
        // that must be true; null skips the extra check.
        Object[][] targets = {
                {R.id.learn_lang_flag, LanguageSelector.class, "select_learn"},
                {R.id.notif_layout, Categories.class, null},
                {R.id.usr_category_frame, Categories.class, null},
                {R.id.usr_category, Categories.class, null},
                {R.id.usr_filter, FilterWords.class, null},
                {R.id.usr_loop, WordLoop.class, null},
                {R.id.word_list, CategoryInfo.class, "all_learning_words"},
                {R.id.settings, SettingsActivity.class, null},
                // stage 2 (words to filter) leads the start buttons to FilterWords
                {R.id.prog_beacon_img, FilterWords.class, null},
                {R.id.startlearn, FilterWords.class, null},
                {R.id.profile_btn, UserProfileInfo.class, null},
                {R.id.user_image, UserProfileInfo.class, null},
                {R.id.user_name, UserProfileInfo.class, null},
                {R.id.daily_goal, UserProfileInfo.class, "opendaily"},
                {R.id.daily_prog_panel, UserProfileInfo.class, "opendaily"},
                {R.id.buy_sw_btn, BuyZaltaRio.class, null},
                {R.id.language_flag, LanguageSelector.class, null},
                {R.id.sign_in, LoginActivity.class, "close_after_login"},
        };
        for (Object[] target : targets) {
            // The resource name labels each assertion, so a failure names the view that broke.
            String name = main.getResources().getResourceEntryName((Integer) target[0]);
            view(main, (Integer) target[0]).performClick();
            Intent next = AppHost.nextStarted(main);
            assertEquals(name, ((Class<?>) target[1]).getName(), next.getComponent().getClassName());
            if (target[2] != null) {
                assertTrue(name, next.getBooleanExtra((String) target[2], false));
            }
        }
        // Link buttons start a view intent whose data is the URL resource, so the data string is
        // checked instead of a component.
        view(main, R.id.facebook_page).performClick();
        assertEquals(main.getString(R.string.facebook_page_url), AppHost.nextStarted(main).getDataString());
        view(main, R.id.telegram_group).performClick();
        assertEquals(main.getString(R.string.telegram_main_group_url), AppHost.nextStarted(main).getDataString());

        view(main, R.id.dark_switch).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("darkmode", false));
        // Night mode is process-wide in AppCompatDelegate, so it is put back to stop later tests
        // starting in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** Word-pool goals: today's points / 100 / pool size, capped; deadline goals: points per remaining day. */
    @Test
    public void dailyGoalPercentageAndTheOnceADayFinishedDialog() throws Exception {
        // The intent is built first so the database holds the built-in words before MainActivity
        // starts.
        Intent toMain = onboardedMainIntent();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = prefs(context);
        // Today's date in AppUtils' format, so MainActivity sees no new day and keeps today's
        // points.
        String today = AppUtils.formatDate("" + System.currentTimeMillis());
        // Word-pool goal with a pool of 10: 500 / 100 / 10 = 0.5, shown as 50%.
        prefs.edit().putString(context.getString(R.string.last_goal_reset_date), today)
                .putInt(context.getString(R.string.usr_dailygoal), 3)
                .putInt(context.getString(R.string.word_pool_max), 10)
                .putInt(context.getString(R.string.deadline_todaysum), 500).commit();
        MainActivity main = focused(AppHost.launch(MainActivity.class, toMain));
        assertEquals("50%", main.dailyProgressText.getText().toString());
        // Below 100% no finished dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        // 2500 / 100 / 10 = 2.5, capped to 100%, which brings up the finished dialog.
        prefs.edit().putInt(context.getString(R.string.deadline_todaysum), 2500).commit();
        focused(main);
        assertEquals("100%", main.dailyProgressText.getText().toString());
        Dialog finished = ShadowDialog.getLatestDialog();
        assertNotNull(finished.findViewById(R.id.close_btn));
        finished.dismiss();
        // Refocusing on the same day shows no second dialog: the latest dialog is still the
        // dismissed one.
        focused(main);
        assertEquals(finished, ShadowDialog.getLatestDialog());

        // A new day clears today's points.
        prefs.edit().putString(context.getString(R.string.last_goal_reset_date), "1 January 2000").commit();
        focused(main);
        assertEquals("0%", main.dailyProgressText.getText().toString());
        assertEquals(today, prefs.getString(context.getString(R.string.last_goal_reset_date), null));

        // Deadline in 1.5 days (2 started days): the unlearned points (words x 101 - points) split over them.
        int words = WordRepository.getInstance(main).wordDao.observeCount().blockingGet();
        // Goal 1 is a deadline goal, and 36 hours ahead counts as 2 started days. With 40 words,
        // 40 x 101 / 2 = 2020 points a day, and today's 505 shows 25%.
        prefs.edit().putInt(context.getString(R.string.usr_dailygoal), 1)
                .putLong(context.getString(R.string.deadline_date), System.currentTimeMillis() + 36 * 3600000L)
                .putInt(context.getString(R.string.deadline_todaysum), words * 101 / 2 / 4).commit();
        focused(main);
        assertEquals((int) (100f * (words * 101 / 2 / 4) / (words * 101 / 2)) + "%", main.dailyProgressText.getText().toString());

        // A passed deadline drops the goal.
        prefs.edit().putLong(context.getString(R.string.deadline_date), System.currentTimeMillis() - 1000).commit();
        focused(main);
        assertEquals("0%", main.dailyProgressText.getText().toString());
        assertEquals(0, prefs.getInt(context.getString(R.string.usr_dailygoal), -1));
    }

    /** The v47 refresh reloads the built-in words once and leaves the user's own words. */
    @Test
    public void versionRefreshReloadsTheBuiltInWordsOnce() throws Exception {
        Intent toMain = onboardedMainIntent();
        // Altering a built-in word makes a reload visible.
        sql("UPDATE words SET word='changed' WHERE ext_id='101'");
        // A user category and a user word, which the refresh must keep.
        sql("INSERT INTO category(ext_id, name, selected, user_cat, allWordCount, KnownWordCount) VALUES ('own', 'Own', 1, 1, 0, 0)");
        sql("INSERT INTO words(cat_id, ext_id, word, definition, isDeleting) VALUES ('own', 'own1', 'mein', 'mine', 0)");
        // Launched without focused(): the refresh runs during the launch itself.
        MainActivity main = AppHost.launch(MainActivity.class, toMain);
        WordRepository words = WordRepository.getInstance(main);
        assertEquals(1, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM words WHERE ext_id='101' AND word='hallo'")));
        assertEquals(1, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM words WHERE ext_id='own1'")));

        // After the first refresh the version is stored, so a second launch leaves the changed
        // word alone.
        sql("UPDATE words SET word='changed' WHERE ext_id='101'");
        AppHost.launch(MainActivity.class, toMain);
        assertEquals(1, words.wordDao.countRaw(new SimpleSQLiteQuery("SELECT COUNT(*) FROM words WHERE ext_id='101' AND word='changed'")));
    }

    private static MainActivity focused(MainActivity main) {
        main.onWindowFocusChanged(true);
        AppHost.settle();
        return main;
    }

    private static View view(MainActivity main, int id) {
        View view = main.findViewById(id);
        // Ids that are not in the main layout are looked up in the drawer's first header view.
        return view != null ? view : ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    private static void sql(String sql) {
        // Raw SQL skips the DAOs and needs the database singleton to be open already.
        AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase().execSQL(sql);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
    }

    /** A guest who chose English -> German and the basic level; Categories loaded the words. */
    private static Categories onboardedGuest() throws Exception {
        // Committed synchronously so the launch below reads the languages.
        AppHost.guestLearning("de", "en").commit();
        Context context = RuntimeEnvironment.getApplication();
        // Level 1 is the basic level the guest chose.
        return AppHost.launch(Categories.class, new Intent(context, Categories.class)
                .putExtra(context.getString(R.string.usr_lang_lvl), 1));
    }

    /** The intent Categories' Next button starts. */
    private static Intent onboardedMainIntent() throws Exception {
        // The started intent is returned without launching, so a test can change the database or
        // preferences first.
        Categories categories = onboardedGuest();
        categories.nextButton.performClick();
        return AppHost.nextStarted(categories);
    }
}
