/*
 * Two public entry points pass a fixed action and request code to one private helper. The helper
 * builds the broadcast PendingIntent for NotificationReceiver, then either sets an inexact daily
 * repeating alarm that first fires one day from now, or cancels that alarm. The action and request
 * code pair identifies each reminder, so enabling and disabling one reminder act on the same
 * alarm.
 */
package notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zaltario.smartwordapp.zaltario.notifications.NotificationReceiver;

/**
 * Arms or cancels the two daily reminder broadcasts to NotificationReceiver. Arming again replaces
 * the alarm of the same reminder, so the next one comes a day after the last call.
 */
public final class NotificationScheduler {
    private static final String DAILY_GOAL_ACTION = "set_daily_goal_reminder";
    private static final String DAILY_WORD_ACTION = "set_daily_word_reminder";
    /**
     * Distinct request codes keep the two reminders' PendingIntents apart, so cancelling one
     * leaves the other armed.
     */
    private static final int DAILY_GOAL_REQUEST = 10001;
    private static final int DAILY_WORD_REQUEST = 10002;

    private NotificationScheduler() {}

    public static void scheduleDailyGoal(Context context, boolean enabled) {
        schedule(context, DAILY_GOAL_ACTION, DAILY_GOAL_REQUEST, enabled);
    }

    public static void scheduleDailyWord(Context context, boolean enabled) {
        schedule(context, DAILY_WORD_ACTION, DAILY_WORD_REQUEST, enabled);
    }

    private static void schedule(Context context, String action, int requestCode, boolean enabled) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class).setAction(action);
        // Built the same way whether arming or cancelling, because AlarmManager.cancel removes
        // alarms whose PendingIntent matches this one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (enabled) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }
}
