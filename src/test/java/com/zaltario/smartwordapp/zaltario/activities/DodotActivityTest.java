/*
 * Robolectric tests for the matching game that follows a loop round: each test plays a WordLoop
 * round through endOfRound, opens the game with the intent that round's end starts, then reorders
 * the word list with simulated drags and presses the check button. Points and the user with words
 * come from FilterWordsTest's shared helpers, which set the words' starting values before the
 * round is played. The helpers must be used in order: open first, since drag finds rows by adapter
 * position and places drops from the opened screen's listTop, and matchFrom is built on drag.
 * Results are read back from the stored points, the logged_in preferences, the dialog shown and
 * the next started screen.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static com.zaltario.smartwordapp.zaltario.activities.FilterWordsTest.points;
import static com.zaltario.smartwordapp.zaltario.activities.FilterWordsTest.setAllBut;
import static com.zaltario.smartwordapp.zaltario.activities.FilterWordsTest.userWithWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.preference.PreferenceManager;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.words.PointRepository;
import app.words.Word;

@RunWith(RobolectricTestRunner.class)
public class DodotActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Preferences file named by R.string.logged_in; the tests set the finished-once flag in it and
     * read the energy points and the day's sum from it.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);

    @Test
    public void reorderCheckScoreAndMoveOn() throws Exception {
        userWithWords();
        // Leaves nine words unfiltered and gives every other word -1, the value a not-known swipe
        // stores, so those words are in the pool the loop round draws from.
        setAllBut(9, -1);
        // With this flag set the energy points show, starting at 5; the second test leaves it
        // unset and finds the view hidden.
        prefs.edit().putBoolean(context.getString(R.string.user_has_finished_once), true).commit();
        DodotActivity dodot = open(endOfRound());
        assertEquals(5, dodot.energyPointsView.getPoints());
        // The user tries the last word on top first, then puts each word beside its definition.
        Word last = dodot.shuffledWords.get(2);
        // Moves the third word to the top; matchFrom then puts all three words in order from row
        // 0.
        drag(dodot, 2, 0);
        assertEquals(last, dodot.shuffledWords.get(0));
        matchFrom(dodot, 0);
        Button check = dodot.findViewById(R.id.checkUser);
        check.performClick();
        AppHost.settle();
        // Every word answered right ends at 20 points.
        for (Word word : dodot.randomWords) {
            assertEquals(20, points(word));
        }
        // Three right words at 20 each: 3 × 20 = 60 in the day's sum.
        assertEquals(60, prefs.getInt(context.getString(R.string.deadline_todaysum), 0));
        // No tip dialog appears when nothing was wrong, unlike in the next test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(context.getString(R.string.another_round), check.getText().toString());
        // The round costs one energy point: 5 before the check, 4 after.
        assertEquals(4, prefs.getInt(context.getString(R.string.energy_points), 5));
        // The button now reads another_round, and a second press starts a new loop round.
        check.performClick();
        assertEquals(WordLoop.class.getName(), AppHost.nextStarted(dodot).getComponent().getClassName());
    }

    @Test
    public void rightAnswersRaiseUpToTheCapAndWrongOnesKeepTheirPoints() throws Exception {
        userWithWords();
        // Eight words stay unfiltered; the first of the others, set to -1 like the rest, is then
        // raised to 90.
        String nearlyLearned = setAllBut(8, -1).get(0).extId;
        PointRepository.getInstance(context).setPointValue(nearlyLearned, 90, "es");
        DodotActivity dodot = open(endOfRound());
        // The finished-once flag is not set in this test, so the energy points stay hidden.
        assertEquals(View.GONE, dodot.energyPointsView.getVisibility());
        // Puts all words in order first, so the swap below makes exactly two of them wrong.
        matchFrom(dodot, 0);
        // Two words other than the nearly learned one trade places: both are wrong.
        List<Word> words = new ArrayList<>(dodot.randomWords);
        // Finds the word raised to 90; words is then left with the other round words in
        // randomWords order.
        Word capped = null;
        for (Word word : words) {
            if (word.extId.equals(nearlyLearned)) {
                capped = word;
            }
        }
        words.remove(capped);
        // Positions are looked up in shuffledWords because drag works on the displayed rows, not
        // on randomWords.
        drag(dodot, dodot.shuffledWords.indexOf(words.get(0)), dodot.shuffledWords.indexOf(words.get(1)));
        dodot.findViewById(R.id.checkUser).performClick();
        AppHost.settle();
        // A right answer adds 20 but the total stops at 100, so the word at 90 ends at 100 rather
        // than 110.
        assertEquals(100, points(capped));
        // Wrong answers leave the -1 from setAllBut unchanged.
        assertEquals(-1, points(words.get(0)));
        assertEquals(-1, points(words.get(1)));
        assertEquals(20, points(words.get(2)));
        // Two right answers in this round give a day's sum of 40.
        assertEquals(40, prefs.getInt(context.getString(R.string.deadline_todaysum), 0));
        // Some were wrong: the tip about the round's size is offered.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.got_btn) != null);
    }

    @Test
    public void practiceRoundKeepsPointsAndOffersRemoval() throws Exception {
        userWithWords();
        // All but ten words get -2; the next call then gives 101 to every word that
        // observeUnpracticed still returns.
        setAllBut(10, -2);
        setAllBut(0, 101);
        DodotActivity dodot = open(endOfRound());
        assertEquals(2, dodot.randomWords.size());
        matchFrom(dodot, 0);
        dodot.findViewById(R.id.checkUser).performClick();
        AppHost.settle();
        // In this round a right answer changes no points: each word keeps its -2.
        for (Word word : dodot.randomWords) {
            assertEquals(-2, points(word));
        }
        // Nor does the day's sum move.
        assertEquals(0, prefs.getInt(context.getString(R.string.deadline_todaysum), 0));
        assertEquals(View.VISIBLE, dodot.removeFromPracticeButton.getVisibility());
        // The remove button shows but stays disabled until a row's check box is ticked.
        assertFalse(dodot.removeFromPracticeButton.isEnabled());
        Word removed = dodot.randomWords.get(0);
        // The test takes row 0 of the primary list to hold randomWords.get(0), the word it expects
        // to be removed.
        View box = dodot.primaryWordsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dodot_check);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        assertTrue(dodot.removeFromPracticeButton.isEnabled());
        dodot.removeFromPracticeButton.performClick();
        // The removed word gets 101 and drops out of both lists, leaving one word in each.
        assertEquals(101, points(removed));
        assertEquals(1, dodot.randomWords.size());
        assertEquals(1, dodot.shuffledWords.size());

        // Started without a round's words, the game closes.
        assertTrue(open(new Intent(context, DodotActivity.class)).isFinishing());
    }

    /** Plays a loop round at the fastest speed and returns the intent its end builds. */
    private Intent endOfRound() throws Exception {
        // Written to the default preferences, not to the logged_in file, which is where narspeed
        // is kept.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("narspeed", 10).commit();
        WordLoop loop = AppHost.launch(WordLoop.class, new Intent(context, WordLoop.class));
        loop.startButton.performClick();
        // Blocks until the loop screen is finishing, which is when it has started the screen that
        // follows the round.
        WordLoopTest.waitFor(loop::isFinishing);
        // The intent the loop started at its end, which the tests pass to open.
        return AppHost.nextStarted(loop);
    }

    private static DodotActivity open(Intent intent) {
        DodotActivity dodot = AppHost.launch(DodotActivity.class, intent);
        // The system tells the screen once its window has the focus.
        dodot.onWindowFocusChanged(true);
        return dodot;
    }

    /** Puts each word from row start on beside its definition. */
    private static void matchFrom(DodotActivity dodot, int start) {
        // Rows before row already hold their words, so from is never below row. Example with
        // randomWords A B C shown as B C A: row 0 drags A from row 2 to row 0, then rows 1 and 2
        // are checked and moved only if still out of place.
        for (int row = start; row < dodot.randomWords.size(); row++) {
            int from = dodot.shuffledWords.indexOf(dodot.randomWords.get(row));
            // Skips words already in place, so no drag ends on the row it starts from.
            if (from != row) {
                drag(dodot, from, row);
            }
        }
    }

    /** Drags the word of row from onto row to: a touch, then the drag events the system sends. */
    private static void drag(DodotActivity dodot, int from, int to) {
        // Only rows the RecyclerView has laid out have a view holder; a position off screen gives
        // null here.
        View row = dodot.secondaryWordsList.findViewHolderForAdapterPosition(from).itemView;
        long time = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // One row's pitch: its height plus the margin above and below, taking the bottom margin to
        // equal the top one. Example: a 100 px row with an 8 px top margin gives step 116.
        float step = row.getHeight() + 2 * ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).topMargin;
        View root = dodot.findViewById(R.id.alldodot);
        int[] actions = {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP,
                DragEvent.ACTION_DRAG_ENDED};
        for (int action : actions) {
            // The start event is placed over the source row; location, drop and end over the
            // target row.
            int target = action == DragEvent.ACTION_DRAG_STARTED ? from : to;
            // Y is the middle of the target row, listTop + step × (target + 0.5): with step 116
            // and target 2 that is listTop + 290. The dragged row travels as the local state, and
            // the clip is plain text.
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                    .setX(root.getWidth() / 2f).setY(dodot.listTop + step * (target + 0.5f))
                    .setLocalState(row).setClipDescription(new ClipDescription("", new String[]{"text/plain"}))
                    .build());
        }
        // Lets the list's animations and posted work finish before the next row lookup.
        AppHost.settle();
    }
}
