/*
 * Robolectric tests that drive the WordLoop screen end to end: playing words with text and speech,
 * pausing while the card is held, handing the played words to DodotActivity, blocking a free user
 * with no energy, limiting the Plus offer that follows an interstitial, and picking which words to
 * play from their points. Each test seeds a user and word points through FilterWordsTest's
 * userWithWords and setAllBut before launching. The helper waitFor advances the loop's timer by
 * sleeping and then draining the main looper, and touch feeds raw touch events to a view. Most
 * tests go through AppHost, which launches screens and returns the intent each one started next.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static com.zaltario.smartwordapp.zaltario.activities.FilterWordsTest.setAllBut;
import static com.zaltario.smartwordapp.zaltario.activities.FilterWordsTest.userWithWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialogs.EarnEnergyDialog;
import app.words.Word;

@RunWith(RobolectricTestRunner.class)
public class WordLoopTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playsWordsFromMainPausesOnHoldAndEndsInDodot() throws Exception {
        Intent mainIntent = userWithWords();
        setAllBut(9, -1);
        // Written to the default preferences before MainActivity launches, so the value is already
        // stored when the loop starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("narspeed", 10).commit();
        MainActivity main = AppHost.launch(MainActivity.class, mainIntent);
        // The loop is not launched directly: the intent MainActivity starts is captured and
        // replayed, so WordLoop gets exactly the extras the main screen builds.
        main.findViewById(R.id.usr_loop).performClick();
        final WordLoop loop = AppHost.launch(WordLoop.class, AppHost.nextStarted(main));
        assertEquals(3, loop.words.size());
        loop.startButton.performClick();
        // The volume notice shows until the user closes it for good.
        assertEquals(View.VISIBLE, loop.volumeNoticeView.getVisibility());
        loop.findViewById(R.id.close_increase_msg).performClick();
        assertEquals(View.GONE, loop.volumeNoticeView.getVisibility());
        assertFalse(loop.prefs.getBoolean(context.getString(R.string.show_increase_vol_notification), true));
        // For the first two words, waits until pendingCount reaches i; the word at index
        // pendingCount - 1 must then be on the card and be the last text sent to TTS.
        for (int i = 1; i <= 2; i++) {
            final int shown = i;
            waitFor(() -> loop.pendingCount >= shown);
            Word word = loop.words.get(loop.pendingCount - 1);
            assertEquals(word.word, loop.wordEngText.getText().toString());
            assertEquals(word.definition, loop.wordDefText.getText().toString());
            assertEquals(word.word, shadowOf(loop.loopController.tts).getLastSpokenText());
        }
        // Holding a finger down on the cards is what pauses playback; the pause image is the
        // visible sign.
        touch(loop.cardsView, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, loop.pauseImage.getVisibility());
        // Records the count, lets one real second pass and drains the looper; an unchanged count
        // shows the timer stops while the finger is down.
        int shown = loop.pendingCount;
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, loop.pendingCount);
        // Lifting the finger resumes playback, and the loop runs to its end and finishes on its
        // own.
        touch(loop.cardsView, MotionEvent.ACTION_UP);
        waitFor(loop::isFinishing);
        Intent dodot = AppHost.nextStarted(loop);
        assertEquals(DodotActivity.class.getName(), dodot.getComponent().getClassName());
        // DodotActivity receives the same list the loop played, under "randomWords".
        assertEquals(loop.words, dodot.getParcelableArrayListExtra("randomWords"));
    }

    @Test
    public void freeUserWithoutEnergyMustEarnItFirst() throws Exception {
        userWithWords();
        setAllBut(9, -1);
        // Marks the user as having finished once and sets energy to zero in the logged_in
        // preferences; together these bring up the energy dialog when the loop opens.
        loggedIn().putBoolean(context.getString(R.string.user_has_finished_once), true)
                .putInt(context.getString(R.string.energy_points), 0).commit();
        WordLoop loop = AppHost.launch(WordLoop.class, new Intent(context, WordLoop.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EarnEnergyDialog);
        assertTrue(dialog.isShowing());
        // The loop stays paused while the dialog is open, so no word plays behind it.
        assertTrue(loop.paused);
        // The ads stand-in has no ad to show: the dialog tells so and no energy is paid.
        dialog.findViewById(R.id.watch_rewarded_btn).performClick();
        // Lets the rewarded-ad request complete so the dialog can swap its progress view for the
        // notice.
        AppHost.settle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.notificationview).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        // Points are re-read before checking, so the zero reflects the stored value and not a
        // cached one.
        loop.energyPoints.updatePoints();
        assertEquals(0, loop.energyPoints.getPoints());
        dialog.findViewById(R.id.buy_sw_btn).performClick();
        // The click's work is posted, so the looper must run before the started screen can be
        // seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BuyZaltaRio.class.getName(), AppHost.nextStarted(loop).getComponent().getClassName());
        assertTrue(loop.isFinishing());
    }

    @Test
    public void plusOfferFollowsAnInterstitialAtMostEvery12Hours() throws Exception {
        userWithWords();
        setAllBut(9, -1);
        // The defaults show an interstitial every third open; this is the third.
        loggedIn().putBoolean(context.getString(R.string.user_has_finished_once), true)
                .putInt(context.getString(R.string.loop_open_count), 2).commit();
        // setup() runs create, start and resume; settling then shows that no offer is shown on the
        // first resume.
        ActivityController<WordLoop> controller = Robolectric.buildActivity(WordLoop.class, new Intent(context, WordLoop.class)).setup();
        AppHost.settle();
        assertNull(ShadowDialog.getLatestDialog());
        // A pause and resume stands in for coming back from the interstitial; the offer appears
        // only then, and pauses the loop.
        controller.pause().resume();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(controller.get().paused);
        // Cancelling closes the offer and lets playback go on.
        offer.findViewById(R.id.cancel).performClick();
        assertFalse(offer.isShowing());
        assertFalse(controller.get().paused);
        // The sixth open within the 12 hours: no offer.
        loggedIn().putInt(context.getString(R.string.loop_open_count), 5).commit();
        controller = Robolectric.buildActivity(WordLoop.class, new Intent(context, WordLoop.class)).setup();
        AppHost.settle();
        controller.pause().resume();
        // The latest dialog is still the earlier offer, which shows that this open created no new
        // dialog.
        assertEquals(offer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void learningStateDecidesWhatIsPlayed() throws Exception {
        userWithWords();
        // Only unfiltered words: the loop sends the user to filter them.
        WordLoop loop = AppHost.launch(WordLoop.class, new Intent(context, WordLoop.class));
        // With no filtered words the finished layout is shown, and its button leads to
        // FilterWords.
        assertEquals(View.VISIBLE, loop.finishedLayout.getVisibility());
        loop.finishButton.performClick();
        assertEquals(FilterWords.class.getName(), AppHost.nextStarted(loop).getComponent().getClassName());
        // Only words set aside for practice: they are played.
        List<Word> practice = setAllBut(10, -2);
        // After these two calls, the assertions below show exactly two words in the loop, each
        // with -2 points.
        setAllBut(0, 101);
        loop = AppHost.launch(WordLoop.class, new Intent(context, WordLoop.class));
        assertEquals(View.GONE, loop.finishedLayout.getVisibility());
        assertEquals(2, loop.words.size());
        for (Word word : loop.words) {
            assertEquals(-2, FilterWordsTest.points(word));
        }
        // Every word known: on to the categories.
        for (Word word : practice) {
            loop.wordRepository.setPointValue(word.extId, 101, "es");
        }
        loop = AppHost.launch(WordLoop.class, new Intent(context, WordLoop.class));
        loop.finishButton.performClick();
        assertEquals(Categories.class.getName(), AppHost.nextStarted(loop).getComponent().getClassName());
    }

    /**
     * Editor on the logged_in preferences; callers chain their values and commit.
     */
    private SharedPreferences.Editor loggedIn() {
        return context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE).edit();
    }

    /** Lets the loop's timer run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of 20 ms, about 10 seconds, and the final assertion then fails
        // with the condition still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void touch(View view, int action) {
        // Down time and event time are the same instant; the event lands at (10, 10) with no meta
        // keys.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10, 10, 0));
    }
}
