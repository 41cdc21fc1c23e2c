/*
 * Handles three broadcast actions: it posts a daily-goal reminder, reschedules both reminders
 * after boot, or posts a daily-word reminder. The two posting paths read the learning language
 * from the `logged_in` preferences and post nothing when it is absent. Each builds a notification
 * on its own channel ("10001" for goals, "10002" for words) with a matching fixed notification id,
 * so a new reminder replaces the previous one of the same kind. Tapping opens `launcherActivity`
 * for goals, or `MainActivity` with an `open_activity` extra for words. The boot path checks two
 * toggles in the default preferences and hands scheduling to `NotificationScheduler`.
 */
package com.zaltario.smartwordapp.zaltario.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.FilterWords;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;
import com.zaltario.smartwordapp.zaltario.activities.WordLoop;
import com.zaltario.smartwordapp.zaltario.activities.launcherActivity;

import java.util.List;
import java.util.Locale;

import app.words.PointRepository;
import app.words.Word;
import app.words.WordStatsSource;

import app.billing.DailyGoalPrefs;
import app.billing.Logger2;
import app.billing.WordStats;

import notifications.NotificationScheduler;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2 logger2 = Logger2.getInstance(context);
        logger2.logInfo("NotificationReceiver", "onReceive");
        String action = intent.getAction();

        // A broadcast without an action is dropped after the first log line.
        if (action == null) {
            return;
        }

        logger2.logInfo("NotificationReceiver", "Broadcast received. Action: " + action);
        switch (action) {
            case "set_daily_goal_reminder": {
                SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);

                DailyGoalPrefs goalPrefs = new DailyGoalPrefs(context);

                String language = preferences.getString(context.getString(R.string.learnlang), null);
                // The reminder option is the daily goal value itself: 1 suppresses the
                // notification, 2 selects the deadline text, and any other value uses the
                // goal-count text.
                int goal = goalPrefs.getDailyGoal();

                // show notification; option 1 shows none, option 2 a deadline reminder
                int reminderOption = goal;
                if (language != null && reminderOption != 1) {
                    String notificationText;
                    if (reminderOption == 2) {
                        notificationText = context.getString(R.string.deadline_notification_reminder);
                    } else {
                        int goalCount = preferences.getInt(context.getString(R.string.word_pool_max), 0);
                        // The count comes from `word_pool_max` and defaults to 0 when unset; for a
                        // stored 20 the format string receives 20.
                        notificationText = String.format(context.getString(R.string.daily_goal_notification), goalCount);
                    }

                    // The drawable is looked up by a name equal to the language code, so each
                    // supported code needs a drawable of that exact name.
                    int resID = context.getResources().getIdentifier(language , "drawable",
                            context.getPackageName());

                    Resources resources = context.getResources();
                    Bitmap picture = BitmapFactory.decodeResource(resources, resID);
                    // `getDisplayLanguage(locale)` with the English locale gives the language's
                    // English name, e.g. "de" becomes "German", for the title.
                    Locale loadedLocale = new Locale(language);
                    Locale locale = new Locale("en");

                    Intent intent1 = new Intent(context, launcherActivity.class);
                    // `FLAG_UPDATE_CURRENT` replaces the extras of an existing matching pending
                    // intent, and `FLAG_IMMUTABLE` stops the system from filling in the intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                            intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "10001");
                    builder.setSmallIcon(R.drawable.dolphin_happy);
                    builder.setColor(Color.rgb(20,150,230));
                    builder.setContentTitle(String.format(context.getString(R.string.daily_goal_notification_header), loadedLocale.getDisplayLanguage(locale)));
                    builder.setContentText(notificationText);
                    builder.setAutoCancel(true);
                    builder.setLargeIcon(picture);
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                    builder.setContentIntent(pendingIntent);

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (notificationManager != null) {
                        // Channels exist only from API 26; creating the same channel on every
                        // broadcast keeps any settings the user has already changed.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            NotificationChannel mChannel = new NotificationChannel("10001", context.getString(R.string.daily_goal_notifications), importance);
                            mChannel.enableLights(true);
                            mChannel.setLightColor(Color.BLUE);
                            notificationManager.createNotificationChannel(mChannel);
                        }
                        int NOTIFICATION_ID = 10001;
                        // A fixed id means each new goal reminder replaces the earlier one in the
                        // shade.
                        notificationManager.notify(NOTIFICATION_ID, builder.build());
                    }
                }
                break;
            }
            case Intent.ACTION_BOOT_COMPLETED: {
                // These toggles live in the default preferences, not the `logged_in` file; a
                // missing key counts as enabled, so both reminders are rescheduled unless turned
                // off.
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                if (pref.getBoolean("daily_goal_notifications", true)) {

                    NotificationScheduler.scheduleDailyGoal(context, true);
                    logger2.logInfo("NotificationReceiver", "After boot: Setting up daily_goal_notifications");
                }
                if (pref.getBoolean("daily_word_notifications", true)) {

                    NotificationScheduler.scheduleDailyWord(context, true);
                    logger2.logInfo("NotificationReceiver", "After boot: Setting up daily_word_notifications");
                }
                break;
            }
            case "set_daily_word_reminder": {
                SharedPreferences pref_loggedin = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
                SharedPreferences shared1 = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);

                String learnLang = pref_loggedin.getString(context.getString(R.string.learnlang), null);
                if (learnLang != null) {
                    String word = null;
                    // `blockingGet` makes `onReceive` wait until the stats are built. The
                    // resulting `wordCount` selects the branch: 2 picks an unpracticed word, 3
                    // picks a word from `observeWords` with "1", and any other value posts
                    // nothing.
                    int count = ((WordStats) new WordStatsSource(context, learnLang).buildStats().blockingGet()).wordCount;
                    PointRepository repo = PointRepository.getInstance(context);
                    Intent intent1 = new Intent(context, MainActivity.class);

                    if (count == 2) {
                        List<Word> words = repo.observeUnpracticed(learnLang).blockingGet();
                        if (words.isEmpty()) {
                            // An empty list returns without a notification, because the title
                            // needs a word.
                            return;
                        }
                        word = words.get(0).word;
                        // The target activity's class name rides as the `open_activity` extra on
                        // the intent to `MainActivity`.
                        intent1.putExtra("open_activity", FilterWords.class.getName());
                    }
                    else if (count == 3) {
                        List<Word> words = repo.observeWords(learnLang, "1").blockingGet();
                        if (words.isEmpty()) {
                            return;
                        }
                        word = words.get(0).word;
                        intent1.putExtra("open_activity", WordLoop.class.getName());
                    }
                    else {
                        // Covers every count other than 2 and 3.
                        return;
                    }

                    Bitmap picture = BitmapFactory.decodeResource(context.getResources(), R.drawable.confuse);
                    Locale loadedLocale = new Locale(learnLang);
                    Locale locale = new Locale("en");

                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                            intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "10002");
                    builder.setSmallIcon(R.drawable.dolphin_happy);
                    builder.setColor(Color.rgb(20,150,230));
                    // The title is formatted with the chosen word and the English name of the
                    // learning language.
                    builder.setContentTitle(String.format(context.getString(R.string.daily_word_notification_header), word, loadedLocale.getDisplayLanguage(locale)));
                    builder.setContentText(context.getString(R.string.click_to_learn));
                    builder.setAutoCancel(true);
                    builder.setLargeIcon(picture);
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                    builder.setContentIntent(pendingIntent);

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (notificationManager != null) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            NotificationChannel mChannel = new NotificationChannel("10002", context.getString(R.string.daily_word_notifications), importance);
                            mChannel.enableLights(true);
                            mChannel.setLightColor(Color.BLUE);
                            notificationManager.createNotificationChannel(mChannel);
                        }
                        int NOTIFICATION_ID = 10002;
                        // Its id differs from the goal reminder's 10001, so a word reminder and a
                        // goal reminder can be shown together without replacing each other.
                        notificationManager.notify(NOTIFICATION_ID, builder.build());
                    }
                }
            }
        }
    }
}
