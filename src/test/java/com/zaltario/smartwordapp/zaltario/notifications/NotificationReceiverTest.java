/*
 * Robolectric tests for NotificationReceiver, which posts the daily goal reminder under id 10001
 * and the daily word reminder under id 10002. The setup loads a German-from-English guest with
 * category "1" and its words. After boot, two alarms that repeat daily are scheduled; firing them
 * posts both reminders. The word reminder names a word and opens MainActivity with FilterWords, or
 * WordLoop once a word is at -1, and posts nothing when every word is known or in practice. The
 * goal reminder shows a deadline text, or nothing when the goal is 0 or the learning language is
 * missing.
 */
package com.zaltario.smartwordapp.zaltario.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.activities.FilterWords;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;
import com.zaltario.smartwordapp.zaltario.activities.WordLoop;
import com.zaltario.smartwordapp.zaltario.activities.launcherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import app.words.CategoryRepository;
import app.words.WordRepository;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    private Context context;
    private NotificationManager notifications;
    private WordRepository words;

    /** A guest learning German from English with category "1" (12 words) selected, as after Categories. */
    @Before
    public void userWithWords() throws Exception {
        // The goal text asserted later reads 30 words, matching word_pool_max and not
        // usr_dailygoal.
        AppHost.guestLearning("de", "en").putInt("usr_dailygoal", 3).putInt("word_pool_max", 30).apply();
        context = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        words = WordRepository.getInstance(context);
        CategoryRepository categories = CategoryRepository.getInstance(context);
        // Loads categories for English to German, then the language's words, blocking until both
        // finish so the tests start with data.
        categories.loadCategories("en", "de").andThen(words.loadLanguageWords(context)).blockingAwait();
        categories.categoryDao.getByTargetLanguage("1").blockingAwait();
    }

    private void fire(String action) {
        // Calls the receiver directly with a bare intent, skipping broadcast dispatch; a null
        // action is allowed.
        new NotificationReceiver().onReceive(context, new Intent(action));
    }

    private static Intent target(Notification notification) {
        // Reads the intent stored in the notification's PendingIntent to see which screen it
        // opens.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into "null" instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void afterBootBothAlarmsFireAndPostTheirReminders() throws Exception {
        // The boot broadcast schedules the alarms; sending each alarm's operation stands for the
        // alarm going off.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppHost.settle();
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            alarm.operation.send();
        }
        AppHost.settle();

        Notification goal = shadowOf(notifications).getNotification(10001);
        assertEquals("Time for your German words", title(goal));
        assertEquals("Your goal today: 30 words", String.valueOf(goal.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(launcherActivity.class.getName(), target(goal).getComponent().getClassName());

        Notification word = shadowOf(notifications).getNotification(10002);
        assertEquals("Do you know \"hallo\"? (German)", title(word));
        assertEquals(MainActivity.class.getName(), target(word).getComponent().getClassName());
        assertEquals(FilterWords.class.getName(), target(word).getStringExtra("open_activity"));
    }

    @Test
    public void wordReminderFollowsTheLearningState() {
        // One word at -1 switches the reminder to that word and to WordLoop.
        words.pointsDao.setPointValue("105", -1, "de");
        fire("set_daily_word_reminder");
        Notification loop = shadowOf(notifications).getNotification(10002);
        assertEquals("Do you know \"Wasser\"? (German)", title(loop));
        assertEquals(WordLoop.class.getName(), target(loop).getStringExtra("open_activity"));

        notifications.cancelAll();
        // Sets the twelve words, ids 101 to 112, to 101 so every word counts as known.
        for (int id = 101; id <= 112; id++) {
            words.pointsDao.setPointValue(String.valueOf(id), 101, "de");
        }
        fire("set_daily_word_reminder");
        // A single practice word at -2 still yields no reminder, and neither does a null action.
        words.pointsDao.setPointValue("101", -2, "de");
        fire("set_daily_word_reminder");
        fire(null);
        assertEquals("no reminder when all is known or in practice", 0, shadowOf(notifications).size());
    }

    @Test
    public void goalReminderTellsTheDeadlineOrNothingByTheGoal() {
        // A goal of 1 gives the deadline text instead of a word count.
        context.getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit().putInt("usr_dailygoal", 1).apply();
        fire("set_daily_goal_reminder");
        assertEquals("Your deadline is coming. Learn a few words today!",
                String.valueOf(shadowOf(notifications).getNotification(10001).extras.getCharSequence(Notification.EXTRA_TEXT)));

        notifications.cancelAll();
        context.getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit().putInt("usr_dailygoal", 0).apply();
        fire("set_daily_goal_reminder");
        // A goal of 0, or a goal with learnlang removed, posts nothing for either reminder.
        context.getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit().putInt("usr_dailygoal", 3).remove("learnlang").apply();
        fire("set_daily_goal_reminder");
        fire("set_daily_word_reminder");
        assertNull(shadowOf(notifications).getNotification(10001));
        assertEquals(0, shadowOf(notifications).size());
    }
}
