/*
 * Robolectric tests of the settings screen, reached as a user reaches it: guest start, launcher,
 * MainActivity, then its settings button. Preferences are tapped through their rows in the
 * fragment's RecyclerView, found by key with row(). click() then idles the main looper so work
 * posted by the tap runs before the checks. Results are read from default shared preferences,
 * started intents, dialogs and scheduled alarms. Night mode is reset after each test because
 * AppCompatDelegate keeps it for the whole process.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void darkModeSwitchTurnsNightOnAndIsStored() throws Exception {
        SettingsActivity settings = openSettings();
        // The switch asks AppCompat to recreate the screens in night mode; Robolectric cannot
        // recreate them (its recreation loops), so the posted recreation is left to wait.
        row(fragment(settings), "darkmode").performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("darkmode", false));
    }

    @Test
    public void seekBarsShowTheStoredValuesAndStoreAChange() throws Exception {
        MainActivity main = startAsGuest();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Written before the screen opens so the seek bar reads 12.
        prefs.edit().putInt("wordcnt", 12).apply();
        SettingsActivity settings = openSettings(main);
        assertEquals(12, ((SeekBarPreference) fragment(settings).findPreference("wordcnt")).getValue());
        View narspeed = row(fragment(settings), "narspeed");
        // One right-arrow key step on the narspeed seek bar leaves 6 stored.
        narspeed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(6, prefs.getInt("narspeed", 0));
    }

    @Test
    public void resetConfirmedClearsTheSettingsAndClosesThem() throws Exception {
        SettingsActivity settings = openSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        prefs.edit().putInt("wordcnt", 12).putBoolean("vibrate", false).apply();
        // Reset asks for confirmation in a dialog first.
        click(settings, "resetbtn");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_yes_btn).performClick();
        // Idling lets the clearing and closing that follow the yes tap run.
        shadowOf(Looper.getMainLooper()).idle();
        // Every default preference is gone, not just the two written above.
        assertTrue(prefs.getAll().isEmpty());
        assertFalse(dialog.isShowing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void languageSubscriptionAndAboutEntriesOpenTheirScreens() throws Exception {
        SettingsActivity settings = openSettings();
        // The language entry starts LanguageSelector and also finishes settings.
        click(settings, "langsetbtn");
        assertEquals(LanguageSelector.class.getName(), AppHost.nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        click(settings, "manage_purchase");
        Intent store = AppHost.nextStarted(settings);
        assertEquals(settings.getString(R.string.google_play_subscription_url), store.getDataString());
        click(settings, "about");
        assertEquals(AboutActivity.class.getName(), AppHost.nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void loggingSwitchShowsTheLogEntryThatOpensTheLogFile() throws Exception {
        SettingsActivity settings = openSettings();
        PreferenceFragmentCompat fragment = fragment(settings);
        // The log entry stays hidden until logging is switched on.
        assertFalse(fragment.findPreference("open_log_files").isVisible());
        click(settings, "logging_enabled");
        assertTrue(fragment.findPreference("open_log_files").isVisible());
        click(settings, "open_log_files");
        Intent view = AppHost.nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The log file is served through the app's own content provider under logs, with a logcat_
        // prefix.
        assertTrue(view.getDataString().startsWith("content://" + settings.getPackageName() + ".provider/logs/logcat_"));
    }

    @Test
    public void notificationSwitchesCancelAndArmTheReminders() throws Exception {
        SettingsActivity settings = openSettings();
        // Opening the notifications entry swaps in a nested screen, so the fragment is fetched
        // again afterwards.
        click(settings, "notifications");
        PreferenceFragmentCompat notifications = fragment(settings);
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
        // Turning goal reminders off cancels that alarm and leaves exactly one word reminder.
        click(notifications, "daily_goal_notifications");
        assertEquals(0, reminders(alarms, "set_daily_goal_reminder"));
        assertEquals(1, reminders(alarms, "set_daily_word_reminder"));
        // A second tap arms exactly one goal reminder again.
        click(notifications, "daily_goal_notifications");
        assertEquals(1, reminders(alarms, "set_daily_goal_reminder"));
    }

    /**
     * Counts the scheduled alarms whose pending intent carries the action, so a duplicate alarm
     * would show up as 2.
     */
    private static int reminders(AlarmManager alarms, String action) {
        int count = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            count += action.equals(shadowOf(alarm.operation).getSavedIntent().getAction()) ? 1 : 0;
        }
        return count;
    }

    /** MainActivity's settings button, as the user opens the settings. */
    private static SettingsActivity openSettings() throws Exception {
        return openSettings(startAsGuest());
    }

    private static SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.settings).performClick();
        return AppHost.launch(SettingsActivity.class, AppHost.nextStarted(main));
    }

    private static PreferenceFragmentCompat fragment(SettingsActivity settings) {
        // The fragment sits in the container R.id.settings; after a nested screen opens, this
        // lookup returns the nested fragment.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private static void click(SettingsActivity settings, String key) {
        click(fragment(settings), key);
    }

    /** Taps the preference's row in the list. */
    private static void click(PreferenceFragmentCompat fragment, String key) {
        row(fragment, key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(PreferenceFragmentCompat fragment, String key) {
        RecyclerView list = fragment.getListView();
        // The adapter maps the key to its list position.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        // Scrolling and idling make sure a view holder is bound; the position lookup returns null
        // for rows that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Guest sign-in and the languages as the language screens store them; the launcher then opens MainActivity. */
    private static MainActivity startAsGuest() throws Exception {
        // Applied, not committed: the in-memory preferences already hold the values when the
        // launcher reads them.
        AppHost.guestLearning("en", "de").apply();
        launcherActivity launcher = AppHost.launch(launcherActivity.class, new Intent(Intent.ACTION_MAIN));
        return AppHost.launch(MainActivity.class, AppHost.nextStarted(launcher));
    }
}
