/*
 * Hosts the app's preference screens. The activity puts a SettingsFragment into the settings
 * container and turns on a toolbar up arrow that acts as back. SettingsFragment inflates
 * root_preferences and fills the two seek bars from default SharedPreferences, falling back to
 * integer resources. It then attaches listeners to the reset, language, purchase, dark mode,
 * logging and log-file entries, and the logging switch decides whether the log-file entry is
 * visible. NotificationsSettingsFragment passes its two switch toggles to NotificationScheduler,
 * and every lookup skips its wiring when the screen or key is absent.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.zaltario.smartwordapp.zaltario.R;

import database.ActionTask;
import app.handlers.SettingsPreferenceClickListener;
import listeners.DarkModeListeners;
import notifications.NotificationScheduler;
import app.tasks.TaskHandler;

/**
 * Activity for handling settings
 *
 */
public class SettingsActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // replace clears whatever occupies R.id.settings, so the container holds just the new
        // SettingsFragment after each onCreate, recreation included.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();

        /*
         * Custom toolbar handling
         */
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, so the up arrow
        // is only enabled when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /*
     * Go back when the back arrow is pressed
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going through the dispatcher runs any registered back callbacks, so the up arrow
            // behaves exactly like the system back action.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        // Items other than the up arrow are left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A fragment for managing app preferences.
     *
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        public static final int DEFAULT_INDEX = 0;

        /**
         * Shows or hides the "open_log_files" entry. It does nothing when the screen is not built
         * yet or the key is missing, and it calls setVisible only when the visibility actually
         * changes.
         */
        public final void setOpenLogFilesEnabled(boolean enabled) {
            PreferenceScreen screen = getPreferenceManager().getPreferenceScreen();
            Preference preference = screen == null ? null : screen.findPreference("open_log_files");
            if (preference != null && preference.isVisible() != enabled) {
                preference.setVisible(enabled);
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            PreferenceScreen screen = getPreferenceManager().getPreferenceScreen();
            // The cast accepts null, but a "narspeed" key bound to a non-seek-bar preference would
            // throw ClassCastException here.
            SeekBarPreference narspeed = (SeekBarPreference) (screen == null ? null : screen.findPreference("narspeed"));
            screen = getPreferenceManager().getPreferenceScreen();
            SeekBarPreference wordcnt = (SeekBarPreference) (screen == null ? null : screen.findPreference("wordcnt"));

            // Without an attached context the method returns early, leaving the seek bars at their
            // XML values and no listeners attached.
            Context context = getContext();
            if (context == null) {
                return;
            }

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Stored values win over resources. If "wordcnt" was never saved, nc takes the value
            // of R.integer.noob_word_round.
            int nc = pref.getInt("wordcnt", getResources().getInteger(R.integer.noob_word_round));
            int ns = pref.getInt("narspeed", getResources().getInteger(R.integer.interval));

            /* Set default values to seek bars */
            if (narspeed != null) narspeed.setValue(ns);
            // The seek bars are set explicitly from the values read above, so they show the stored
            // or resource default rather than whatever the XML declares.
            if (wordcnt != null) wordcnt.setValue(nc);

            /* reset button stuffs */
            screen = getPreferenceManager().getPreferenceScreen();
            Preference resetBtn = screen == null ? null : screen.findPreference("resetbtn");
            // Reset, language and purchase share SettingsPreferenceClickListener and differ only
            // in the integer passed: 0, 1 and 2 respectively.
            if (resetBtn != null) resetBtn.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this,
                    0));

            /* dark mode stuffs */
            screen = getPreferenceManager().getPreferenceScreen();
            Preference darkMode = screen == null ? null : screen.findPreference("darkmode");
            // One shared DarkModeListeners.INSTANCE handles every dark mode change, and no
            // per-fragment listener is created.
            if (darkMode != null) darkMode.setOnPreferenceChangeListener(DarkModeListeners.INSTANCE);

            /* language setting stuffs */
            screen = getPreferenceManager().getPreferenceScreen();
            Preference langSetBtn = screen == null ? null : screen.findPreference("langsetbtn");
            if (langSetBtn != null) langSetBtn.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this,
                    1));


            /* Manage purchase preference handling */
            screen = getPreferenceManager().getPreferenceScreen();
            Preference managePurchases = screen == null ? null : screen.findPreference("manage_purchase");
            if (managePurchases != null) {
                managePurchases.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this,
                        2));
            }

            screen = getPreferenceManager().getPreferenceScreen();
            SwitchPreferenceCompat loggingEnabled = (SwitchPreferenceCompat) (screen == null ? null :
                    screen.findPreference("logging_enabled"));

            if (loggingEnabled != null) {
                // ActionTask receives both this fragment and the context when it is built.
                loggingEnabled.setOnPreferenceChangeListener(new ActionTask(this, context));
                // Syncing visibility at creation makes the log-file entry match the saved switch
                // state before the user toggles anything.
                setOpenLogFilesEnabled(loggingEnabled.isChecked());
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference openLogFiles = screen == null ? null : screen.findPreference("open_log_files");
            if (openLogFiles != null) {
                openLogFiles.setOnPreferenceClickListener(new TaskHandler(context));
            }
        }

    }

    @Keep
    public static class NotificationsSettingsFragment extends PreferenceFragmentCompat {

        /**
         * The Boolean cast relies on the switch delivering its new checked state. Returning true
         * accepts the change, so the switch persists the new value.
         */
        public boolean handleDailyWordChange(Preference preference, Object newValue) {
            NotificationScheduler.scheduleDailyWord(getContext(), (Boolean) newValue);
            return true;
        }

        public boolean handleDailyGoalChange(Preference preference, Object newValue) {
            NotificationScheduler.scheduleDailyGoal(getContext(), (Boolean) newValue);
            return true;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Each switch is looked up independently, so a missing key disables only its own
            // scheduling hook.
            setPreferencesFromResource(R.xml.notifications_preferences, rootKey);

            // Find the preference.
            PreferenceScreen screen = getPreferenceManager().getPreferenceScreen();
            SwitchPreferenceCompat dailyGoalNotifications = screen == null ? null :
                    (SwitchPreferenceCompat) screen.findPreference("daily_goal_notifications");
            // Set a change listener on the preference.
            if (dailyGoalNotifications != null) dailyGoalNotifications.setOnPreferenceChangeListener(this::handleDailyGoalChange);

            screen = getPreferenceManager().getPreferenceScreen();
            SwitchPreferenceCompat dailyWordNotifications = screen == null ? null :
                    (SwitchPreferenceCompat) screen.findPreference("daily_word_notifications");
            if (dailyWordNotifications != null)
                dailyWordNotifications.setOnPreferenceChangeListener(this::handleDailyWordChange);
        }
    }

}
