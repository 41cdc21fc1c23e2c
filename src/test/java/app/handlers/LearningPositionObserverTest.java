/*
 * Runs an onboarded guest's MainActivity on the real Room database. It rewrites point values with
 * raw SQL, then re-fires window focus so the activity re-reads them. Each time it checks the road
 * stage in learnStep, the beacon and percentage, the road colour at its start, and which screen
 * the start button opens. At the finished stage it also checks the practice dialog, what closing
 * it releases, and the goal prompt that follows.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.activities.FilterWords;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;
import com.zaltario.smartwordapp.zaltario.activities.WordLoop;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.goals.DailyGoalFragment;

/** The road's stages as the points in the database give them (1 all known, 2 to filter, 3 pool, 4 practice, 5 finished). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearningPositionObserverTest {

    /**
     * Gives the ext ids of words in selected categories only; with LIMIT it marks one or two words
     * that the stage logic will actually see.
     */
    private static final String SELECTED = "SELECT words.ext_id FROM words JOIN category ON category.ext_id = words.cat_id WHERE category.selected = 1";

    @Test
    public void progressBeaconAndStartButtonFollowTheStage() throws Exception {
        MainActivity main = mainOfOnboardedGuest();
        // Right after onboarding every point is new, so the stage is 2 (filter): the road start
        // keeps the plain road colour and Start opens FilterWords.
        assertEquals(2, main.learnStep);
        assertEquals(ContextCompat.getColor(main, R.color.road), pixelAtRoadStart(main));
        assertStartOpens(main, FilterWords.class);

        // Half of the words known, half in the learning pool; 300 of today's points on a 10-word pool.
        sql("UPDATE points SET de = CASE WHEN pointid % 2 = 0 THEN -1 ELSE 101 END");
        main.getSharedPreferences(main.getString(R.string.logged_in), Context.MODE_PRIVATE).edit()
                .putInt(main.getString(R.string.deadline_todaysum), 300)
                .putInt(main.getString(R.string.word_pool_max), 10).commit();
        focused(main);
        assertEquals(3, main.learnStep);
        assertEquals(View.VISIBLE, main.beaconView.getVisibility());
        // 300 points over a 10-word pool shows 30%; WordStatsSourceTest's 250 points on the same
        // pool size gives 25%.
        assertEquals("30%", main.percentageText.getText().toString());
        // Once there is progress, the progress path is drawn over the road's start, so the sampled
        // pixel takes the roadprog colour.
        assertEquals(ContextCompat.getColor(main, R.color.roadprog), pixelAtRoadStart(main));
        assertStartOpens(main, WordLoop.class);

        sql("UPDATE points SET de = 101");
        // Everything known except one selected word at -2 (set aside for practice) gives stage 4:
        // the beacon hides, but Start still opens WordLoop.
        sql("UPDATE points SET de = -2 WHERE ext_id IN (" + SELECTED + " LIMIT 1)");
        focused(main);
        assertEquals(4, main.learnStep);
        assertEquals(View.GONE, main.beaconView.getVisibility());
        assertStartOpens(main, WordLoop.class);

        // With every word at 101 nothing is left to learn, so the stage drops to 1 and Start sends
        // the user to pick new categories.
        sql("UPDATE points SET de = 101");
        focused(main);
        assertEquals(1, main.learnStep);
        assertStartOpens(main, Categories.class);
    }

    @Test
    public void finishedWordsAreSetAsideForPracticeAndShownInTheDialog() throws Exception {
        MainActivity main = mainOfOnboardedGuest();
        sql("UPDATE points SET de = 101");
        // Two selected words at 100 (finished) give stage 5. The focus pass rewrites them to the
        // word_practice value, which the count below confirms.
        sql("UPDATE points SET de = 100 WHERE ext_id IN (" + SELECTED + " LIMIT 2)");
        focused(main);
        assertEquals(5, main.learnStep);
        assertEquals(2, count("SELECT COUNT(*) FROM points WHERE de = " + main.getResources().getInteger(R.integer.word_practice)));

        // The system's speech engine reports that it started.
        shadowOf(main.textSpeaker.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppHost.settle();
        // The dialog only appears after the speaker reports ready. It lists the two set-aside
        // words and records user_has_finished_once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.word_count)).getText().toString());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.word_list)).getAdapter().getItemCount());
        assertTrue(main.loggedInPrefs.getBoolean(main.getString(R.string.user_has_finished_once), false));

        // Closing releases the speaker and asks a user with no daily goal for one.
        dialog.findViewById(R.id.close_btn).performClick();
        AppHost.settle();
        // Closing the dialog clears the speaker's tts field.
        assertNull(main.textSpeaker.tts);
        // This guest never set a daily goal, so the goal fragment is the first one added after
        // closing.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof DailyGoalFragment);
    }

    private static void assertStartOpens(MainActivity main, Class<?> screen) {
        main.findViewById(R.id.startlearn).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous check.
        assertEquals(screen.getName(), AppHost.nextStarted(main).getComponent().getClassName());
    }

    /** The road begins at (0.22, 0.12) of the screen width; the progress path is drawn over it from there. */
    private static int pixelAtRoadStart(MainActivity main) {
        ImageView drawing = main.findViewById(R.id.drawing);
        android.graphics.Bitmap road = ((BitmapDrawable) drawing.getDrawable()).getBitmap();
        int width = road.getWidth();
        // Both coordinates scale with the width, as the road's start is given in fractions of the
        // width; the sample is taken 10 px right of that point.
        return road.getPixel((int) (0.22 * width) + 10, (int) (0.12 * width));
    }

    private static void focused(MainActivity main) {
        // The activity is driven by hand here; the tests use a focus gain to make MainActivity
        // recompute its stage from the current points.
        main.onWindowFocusChanged(true);
        AppHost.settle();
    }

    private static void sql(String sql) {
        // Writes go straight through Room's open helper, bypassing the DAOs, so any point state
        // can be set up exactly.
        AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase().execSQL(sql);
    }

    private static int count(String sql) {
        return AppDatabase.INSTANCE.wordDao().countRaw(new SimpleSQLiteQuery(sql));
    }

    /** A guest who chose English -> German and the basic level, through Categories' load and Next. */
    private static MainActivity mainOfOnboardedGuest() throws Exception {
        // Learning German from English; commit writes synchronously, so Categories reads the
        // languages on launch.
        AppHost.guestLearning("de", "en").commit();
        Context context = RuntimeEnvironment.getApplication();
        Categories categories = AppHost.launch(Categories.class, new Intent(context, Categories.class)
                .putExtra(context.getString(R.string.usr_lang_lvl), 1));
        // Next starts MainActivity; that intent is taken from the queue and launched, as the
        // system would do.
        categories.nextButton.performClick();
        MainActivity main = AppHost.launch(MainActivity.class, AppHost.nextStarted(categories));
        focused(main);
        return main;
    }
}
