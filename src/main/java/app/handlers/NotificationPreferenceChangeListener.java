/*
 * Routes preference changes in the notifications settings fragment: mode 0 goes to the daily goal
 * handler and any other mode to the daily word handler. The handler's boolean result is returned
 * as is, and it decides whether the preference takes the new value.
 */
package app.handlers;

import androidx.preference.Preference;

import com.zaltario.smartwordapp.zaltario.activities.SettingsActivity;

public final class NotificationPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final int mode;
    public final SettingsActivity.NotificationsSettingsFragment fragment;
    public NotificationPreferenceChangeListener(SettingsActivity.NotificationsSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.mode) {
            case 0:
               return fragment.handleDailyGoalChange(preference, newValue);
            case 1:
            default:
                return fragment.handleDailyWordChange(preference, newValue);
        }
    }
}
