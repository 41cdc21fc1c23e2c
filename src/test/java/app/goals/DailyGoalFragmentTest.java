/*
 * Opens UserProfileInfo's daily goal tab for a guest at a set language level and presses each
 * choice. It checks what each choice writes to the logged_in preferences: a goal code in
 * usr_dailygoal and, for the timed goals, a words-a-day size in word_pool_max. The deadline choice
 * instead stores the picked date in deadline_date and shows it formatted on the tab.
 */
package app.goals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.UserProfileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DailyGoalFragmentTest {

    @Test
    public void eachChoiceStoresItsGoalAndWordsADayForTheLevel() throws Exception {
        UserProfileInfo profile = openGoalTab(1);
        SharedPreferences prefs = profile.getSharedPreferences("logged_in", 0);
        // Expected sizes come from resources, not constants. min5 gives the level's basic pool P,
        // and each longer goal adds one daily_goal_step S. With P = 10 and S = 5, for example,
        // min20 stores 20 and its label reads "20 words a day".
        int pool = profile.getResources().getInteger(R.integer.word_pool_max_basic);
        int step = profile.getResources().getInteger(R.integer.daily_goal_step);
        assertEquals((pool + 2 * step) + " words a day", ((TextView) profile.findViewById(R.id.min_20_txt)).getText());
        // Each row holds the button to click, the goal code expected in usr_dailygoal, and the
        // pool size expected in word_pool_max.
        int[][] choices = {{R.id.min5, 2, pool}, {R.id.min10, 3, pool + step}, {R.id.min20, 4, pool + 2 * step},
                {R.id.min30, 5, pool + 3 * step}};
        for (int[] choice : choices) {
            profile.findViewById(choice[0]).performClick();
            assertEquals(choice[1], prefs.getInt("usr_dailygoal", -1));
            assertEquals(choice[2], prefs.getInt("word_pool_max", -1));
        }
        // Choosing no goal sets the code to 0 but leaves word_pool_max untouched, so it still
        // holds min30's P + 3S from the last loop pass.
        profile.findViewById(R.id.nogoal).performClick();
        assertEquals(0, prefs.getInt("usr_dailygoal", -1));
        assertEquals(pool + 3 * step, prefs.getInt("word_pool_max", -1));
    }

    @Test
    public void deadlineChoiceStoresThePickedDateAndShowsIt() throws Exception {
        UserProfileInfo profile = openGoalTab(0);
        profile.findViewById(R.id.deadline).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Thirty days ahead keeps the picked date in the future, whatever today's date is.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 30);
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the positive button's listener run and store its values
        // before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = profile.getSharedPreferences("logged_in", 0);
        // Picking a deadline stores goal code 1, apart from the four timed choices.
        assertEquals(1, prefs.getInt("usr_dailygoal", -1));
        Calendar stored = Calendar.getInstance();
        stored.setTimeInMillis(prefs.getLong("deadline_date", 0));
        // Only the day of the year is compared, so whatever time of day the stored millis carry
        // does not matter.
        assertEquals(next.get(Calendar.DAY_OF_YEAR), stored.get(Calendar.DAY_OF_YEAR));
        // The tab shows the date as "dd MMMM yyyy" in the default locale, so the expected text is
        // built the same way.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(next.getTime()),
                ((TextView) profile.findViewById(R.id.date)).getText().toString());
    }

    /** A guest at the given language level opens the profile's daily goal tab, as MainActivity's goal button does. */
    private static UserProfileInfo openGoalTab(int level) throws Exception {
        // The level is written to usr_lang_lvl before launch, so the tab reads it when it first
        // builds its choices.
        AppHost.guestLearning("en", "de").putInt("usr_lang_lvl", level).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileInfo.class).putExtra("opendaily", true);
        return AppHost.launch(UserProfileInfo.class, intent);
    }
}
