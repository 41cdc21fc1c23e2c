package listeners;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

/**
 * The settings' dark mode switch: night mode on or off as the switch goes (same rule as
 * launcherActivity at start); the switch stores its new state.
 */
public final class DarkModeListeners implements Preference.OnPreferenceChangeListener {
    public static final DarkModeListeners INSTANCE = new DarkModeListeners();

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        AppCompatDelegate.setDefaultNightMode((Boolean) newValue
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        return true;
    }
}
