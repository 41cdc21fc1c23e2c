/*
 * Robolectric tests for launcherActivity's routing: a new user goes to LoginActivity, a signed-in
 * user without two different languages goes to LanguageSelector, and a user with both goes to
 * MainActivity, receiving a category id from a link. The night-mode test checks that the first
 * start follows the system and stores the result in "darkmode", and that later starts apply the
 * stored choice. The route helper builds the launcher through resume, drains the looper, requires
 * that it finished itself and returns the intent it started.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.zaltario.smartwordapp.zaltario.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class launcherActivityTest {

    @Test
    public void newUserIsSentToLogin() throws Exception {
        AppHost.installProviders();

        assertEquals(LoginActivity.class.getName(), route(launcherIntent()).getComponent().getClassName());
    }

    @Test
    public void signedInUserWithoutTwoDifferentLanguagesPicksTheLanguageToLearn() throws Exception {
        // With no languages stored, the launcher opens LanguageSelector with select_learn true and
        // writes the device language as the mother language.
        signedIn(null, null);
        Intent unset = route(launcherIntent());
        assertEquals(LanguageSelector.class.getName(), unset.getComponent().getClassName());
        assertTrue(unset.getBooleanExtra("select_learn", false));
        // The device language becomes the mother language.
        assertEquals("en", prefs().getString("motherlang", null));

        // Two equal languages are treated like none.
        signedIn("en", "en");
        assertEquals(LanguageSelector.class.getName(), route(launcherIntent()).getComponent().getClassName());
    }

    @Test
    public void signedInUserWithLanguagesOpensMainAndGetsTheLinkedCategory() throws Exception {
        signedIn("en", "de");
        // A launcher intent carries no catid extra.
        assertNull(route(launcherIntent()).getStringExtra("catid"));

        // The catid query parameter of a VIEW link is passed to MainActivity as the "catid" extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/cat?catid=u17"));
        Intent main = route(link);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("u17", main.getStringExtra("catid"));
    }

    @Test
    @Config(qualifiers = "night")
    public void firstStartFollowsTheSystemNightModeAndLaterStartsTheStoredChoice() throws Exception {
        AppHost.installProviders();
        // A new process starts following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

        route(launcherIntent());
        // The first start copies the system night mode into darkmode and sets MODE_NIGHT_YES.
        assertTrue(settings.getBoolean("darkmode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Once darkmode is stored as false, a later start sets MODE_NIGHT_NO even though the
        // system is still in night mode.
        settings.edit().putBoolean("darkmode", false).apply();
        route(launcherIntent());
        assertFalse(settings.getBoolean("darkmode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /** Starts the launcher with this intent; returns the screen it opens, after it finished itself. */
    private static Intent route(Intent intent) {
        launcherActivity launcher = Robolectric.buildActivity(launcherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        return AppHost.nextStarted(launcher);
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Arguments run mother first, learn second, the reverse of guestLearning's order.
     */
    private static void signedIn(String mother, String learn) throws Exception {
        AppHost.guestLearning(learn, mother).apply();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("logged_in", Context.MODE_PRIVATE);
    }
}
