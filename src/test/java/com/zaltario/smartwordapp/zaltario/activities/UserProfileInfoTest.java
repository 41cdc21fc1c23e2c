/*
 * Robolectric tests of the profile screen, opened from MainActivity's profile and daily-goal
 * buttons. start() opens a fresh database and signs in with Firebase, either anonymously or with
 * an e-mail account. It then stores the languages, picks the Categories entry with ext id "1" and
 * follows Next to MainActivity. The tests check tabs, progress figures built from stored points,
 * goal storage and logout. One test also swaps the Rx io scheduler to show that a destroyed
 * profile screen receives no late result.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.words.PointRepository;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserProfileInfoTest {

    @Test
    public void profileShowsTheLearnedShareFromTheDatabase() throws Exception {
        MainActivity main = start(false);
        // A word of the picked category earns points, as a practice round stores them.
        PointRepository.getInstance(main).setPointValue("101", 50, "en");
        main.findViewById(R.id.profile_btn).performClick();
        UserProfileInfo profile = AppHost.launch(UserProfileInfo.class, AppHost.nextStarted(main));

        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        assertEquals("Your progress", tabs.getTabAt(0).getText());
        assertEquals("Daily goal", tabs.getTabAt(1).getText());
        String overall = ((TextView) profile.findViewById(R.id.allprog)).getText().toString();
        assertNotEquals("0%", overall);
        View row = layout((RecyclerView) profile.findViewById(R.id.categories_recycleview)).getChildAt(0);
        // With the one category picked in start(), the first row's percent matches the overall
        // figure.
        assertEquals(overall, ((TextView) row.findViewById(R.id.cat_percent)).getText().toString());
        // A guest gets no logout menu item.
        assertNull(((Toolbar) profile.findViewById(R.id.toolbar)).getMenu().findItem(R.id.logout));
        row.performClick();
        Intent words = AppHost.nextStarted(profile);
        assertEquals(CategoryInfo.class.getName(), words.getComponent().getClassName());
        // The row passes a positive database id as cat_id.
        assertTrue(words.getIntExtra("cat_id", 0) > 0);

        // Left before the overall count is in: the count no longer reaches the closed screen.
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Errors that cannot be delivered are collected here instead of crashing the test.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Robolectric.buildActivity(UserProfileInfo.class, new Intent(main, UserProfileInfo.class))
                    .setup().pause().stop().destroy();
            io.triggerActions();
            AppHost.settle();
        } finally {
            // Reset in finally so later tests get the real schedulers even if something above
            // throws.
            RxJavaPlugins.reset();
        }
        // An empty list means the pending count was dropped with the destroyed screen.
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    @Test
    public void dailyGoalButtonOpensTheGoalTabWhereAChoiceIsStored() throws Exception {
        MainActivity main = start(false);
        main.findViewById(R.id.daily_goal).performClick();
        UserProfileInfo profile = AppHost.launch(UserProfileInfo.class, AppHost.nextStarted(main));
        // The daily-goal button opens the second tab, index 1.
        assertEquals(1, ((ViewPager2) profile.findViewById(R.id.viewPager)).getCurrentItem());

        profile.findViewById(R.id.min20).performClick();
        // The 20-minute choice stores goal value 4.
        assertEquals(4, profile.getSharedPreferences("logged_in", 0).getInt("usr_dailygoal", -1));
    }

    @Test
    public void namedUserLogsOutBackToTheLauncher() throws Exception {
        MainActivity main = start(true);
        main.findViewById(R.id.profile_btn).performClick();
        UserProfileInfo profile = AppHost.launch(UserProfileInfo.class, AppHost.nextStarted(main));
        assertEquals("learner@example.com", ((TextView) profile.findViewById(R.id.user_mail)).getText().toString());
        assertNotNull(((Toolbar) profile.findViewById(R.id.toolbar)).getMenu().findItem(R.id.logout));
        // Logout asks for confirmation before it signs out.
        shadowOf(profile).clickMenuItem(R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        AppHost.settle();

        // Logout signs out of Firebase, clears the learning language and turns the guest flag off.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        SharedPreferences prefs = profile.getSharedPreferences("logged_in", 0);
        assertNull(prefs.getString("learnlang", null));
        assertFalse(prefs.getBoolean("guest_enabled", true));
        // It then starts the launcher and finishes the profile screen.
        assertEquals(launcherActivity.class.getName(), AppHost.nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    private static RecyclerView layout(RecyclerView list) {
        // A fixed measure and layout make the RecyclerView create its child views; without them
        // getChildAt and findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Sign-in (guest, or a named e-mail account), the languages as the language screens store them,
     * Categories' load and a pick of its first category, then its Next button.
     */
    private static MainActivity start(boolean named) throws Exception {
        AppDatabase.clearInstances(); // a new process holds no database of an earlier user
        AppHost.installProviders();
        if (named) {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("learner@example.com", "secret1");
        } else {
            FirebaseAuth.getInstance().signInAnonymously();
        }
        // Settling lets the Firebase sign-in task finish before the languages are written.
        AppHost.settle();
        RuntimeEnvironment.getApplication().getSharedPreferences("logged_in", 0).edit()
                .putString("learnlang", "en").putString("motherlang", "de").apply();
        // An empty intent carries no level extra, unlike MainActivityTest's onboarding.
        Categories categories = AppHost.launch(Categories.class, new Intent());
        RecyclerView grid = layout((RecyclerView) categories.findViewById(R.id.categories_recycleview));
        int first = 0;
        while (!"1".equals(categories.categories.get(first).extId)) first++;
        grid.findViewHolderForAdapterPosition(first).itemView.performClick();
        // Settling stores the pick before Next reads the selection.
        AppHost.settle();
        categories.findViewById(R.id.next_cat_select).performClick();
        return AppHost.launch(MainActivity.class, AppHost.nextStarted(categories));
    }
}
