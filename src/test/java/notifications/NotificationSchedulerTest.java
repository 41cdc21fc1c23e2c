/*
 * Robolectric test that MainActivity, on start, schedules only the reminders the settings leave
 * enabled: with daily word notifications turned off, exactly one alarm exists, for the goal
 * reminder. Calling NotificationScheduler.scheduleDailyGoal with false then cancels it and leaves
 * no alarms.
 */
package notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {

    /** The main screen arms the reminders the settings leave on: here the goal, not the word. */
    @Test
    public void mainActivityStartArmsTheEnabledReminders() throws Exception {
        AppHost.guestLearning("de", "en").putInt("usr_dailygoal", 3).apply();
        Context context = RuntimeEnvironment.getApplication();
        // Turns the word reminder off in the default preferences before MainActivity starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("daily_word_notifications", false).apply();

        AppHost.launch(MainActivity.class, new Intent(context, MainActivity.class));

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // The alarm is told apart by the action of the intent saved in its PendingIntent.
        assertEquals("set_daily_goal_reminder", shadowOf(alarms.get(0).operation).getSavedIntent().getAction());

        NotificationScheduler.scheduleDailyGoal(context, false);
        assertEquals(0, shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
