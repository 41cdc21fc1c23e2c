/*
 * Robolectric tests for the card screen where a guest sorts unfiltered words into known and not
 * known, plus static helpers the matching-game tests share. Each test first builds a guest with
 * words through userWithWords, then uses setAllBut to decide how many words are left for the
 * cards, and reads the stored points back with points. Swipes are made either by dragging the card
 * stack with raw touch events or by pressing the screen's buttons, each followed by AppHost.settle
 * so the card animation and point writes finish before the asserts. In these tests the finish
 * button leads to the loop when the pool has words and to the categories screen when it has none.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.words.PointRepository;
import app.words.Word;

@RunWith(RobolectricTestRunner.class)
public class FilterWordsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void swipesFromMainStorePointsAndLastCardOpensLoop() throws Exception {
        Intent mainIntent = userWithWords();
        // Three words stay unfiltered; every other word counts as known (101) and so is out of the
        // pool.
        setAllBut(3, 101);
        MainActivity main = AppHost.launch(MainActivity.class, mainIntent);
        main.findViewById(R.id.usr_filter).performClick();
        // The filter button on the main screen starts FilterWords, and the test launches that
        // started intent itself.
        FilterWords filter = AppHost.launch(FilterWords.class, AppHost.nextStarted(main));
        assertEquals(3, filter.words.size());
        filter.speakerButton.performClick();
        // The speaker reads the top card's word aloud through the text-to-speech engine.
        assertEquals(filter.words.get(0).word, shadowOf(filter.wordSpeaker.tts).getLastSpokenText());
        // A card dragged right is known, one dragged left is not; the buttons do the same.
        drag(filter, 0.4f);
        swipe(filter, R.id.dontknow_button);
        // After two of the three cards the stack is still on screen.
        assertEquals(View.VISIBLE, filter.filterLayout.getVisibility());
        drag(filter, -0.4f);
        // Known gives 101 and not known gives -1, whether by drag or by button.
        assertEquals(101, points(filter.words.get(0)));
        assertEquals(-1, points(filter.words.get(1)));
        assertEquals(-1, points(filter.words.get(2)));
        // Only the two words marked not known count toward the pool text.
        assertEquals("2 of 20 words in your pool", filter.wordsLeftText.getText().toString());
        // With no cards left the finish layout shows.
        assertEquals(View.VISIBLE, filter.finishedLayout.getVisibility());
        filter.finishButton.performClick();
        assertEquals(WordLoop.class.getName(), AppHost.nextStarted(filter).getComponent().getClassName());
        // Opening the loop also closes the filter screen.
        assertTrue(filter.isFinishing());
    }

    @Test
    public void lastCardWithEmptyPoolOpensCategories() throws Exception {
        userWithWords();
        // One card to sort and the rest known, so a known swipe leaves the pool empty.
        setAllBut(1, 101);
        FilterWords filter = AppHost.launch(FilterWords.class, new Intent(context, FilterWords.class));
        swipe(filter, R.id.know_button);
        // With the last card gone, the card layout is hidden.
        assertEquals(View.GONE, filter.filterLayout.getVisibility());
        filter.finishButton.performClick();
        assertEquals(Categories.class.getName(), AppHost.nextStarted(filter).getComponent().getClassName());
    }

    @Test
    public void fullPoolOpensLoopBeforeLastCard() throws Exception {
        userWithWords();
        // A pool limit of 1, so the first not-known word fills it.
        context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE).edit()
                .putInt(context.getString(R.string.word_pool_max), 1).commit();
        FilterWords filter = AppHost.launch(FilterWords.class, new Intent(context, FilterWords.class));
        swipe(filter, R.id.know_button);
        // A known swipe adds nothing to the pool, so the cards keep going.
        assertEquals(View.VISIBLE, filter.filterLayout.getVisibility());
        swipe(filter, R.id.dontknow_button);
        // The not-known swipe fills the pool, and the finish shows before the stack runs out.
        assertEquals(View.VISIBLE, filter.finishedLayout.getVisibility());
        filter.finishButton.performClick();
        assertEquals(WordLoop.class.getName(), AppHost.nextStarted(filter).getComponent().getClassName());
    }

    @Test
    public void rewindResetsTheLastSwipedWord() throws Exception {
        userWithWords();
        FilterWords filter = AppHost.launch(FilterWords.class, new Intent(context, FilterWords.class));
        // A not-known swipe sets the first word to -1 and moves past its card.
        swipe(filter, R.id.dontknow_button);
        swipe(filter, R.id.rewind_button);
        // Rewind steps back to that card and puts its points back to 0, so the pool text drops to
        // 0 again.
        assertEquals(0, filter.currentIndex);
        assertEquals(0, points(filter.words.get(0)));
        assertEquals("0 of 20 words in your pool", filter.wordsLeftText.getText().toString());
        // Nothing left to rewind: the stack stays as it is.
        swipe(filter, R.id.rewind_button);
        assertEquals(0, filter.currentIndex);
    }

    @Test
    public void nothingToFilterShowsTheFinishAtOnce() throws Exception {
        userWithWords();
        // Every unfiltered word is known, so there are no cards and the pool is empty.
        List<Word> known = setAllBut(0, 101);
        FilterWords filter = AppHost.launch(FilterWords.class, new Intent(context, FilterWords.class));
        assertEquals(0, filter.words.size());
        filter.finishButton.performClick();
        assertEquals(Categories.class.getName(), AppHost.nextStarted(filter).getComponent().getClassName());
        // One word in the pool: the loop is next.
        PointRepository.getInstance(context).setPointValue(known.get(0).extId, -1, "es");
        filter = AppHost.launch(FilterWords.class, new Intent(context, FilterWords.class));
        filter.finishButton.performClick();
        assertEquals(WordLoop.class.getName(), AppHost.nextStarted(filter).getComponent().getClassName());
    }

    /**
     * Gives all but n of the unfiltered words the points value, as earlier swipes (101 known, -1
     * not known) or rounds would have, and returns them.
     */
    static List<Word> setAllBut(int n, int value) {
        // The application's repository instance, the one the screens read and write the points
        // through.
        PointRepository points = PointRepository.getInstance(RuntimeEnvironment.getApplication());
        List<Word> words = points.observeUnpracticed("es").blockingGet();
        // Skips the first n; an n larger than the list throws IndexOutOfBoundsException. Example:
        // 20 words and n = 3 marks the last 17 and leaves 3 for the cards.
        words = words.subList(n, words.size());
        for (Word word : words) {
            points.setPointValue(word.extId, value, "es");
        }
        // Returns the subList view over the list observeUnpracticed gave, not a fresh copy.
        return words;
    }

    private static void drag(FilterWords filter, float widths) {
        View stack = filter.cardStackView;
        float x = stack.getWidth() / 2f;
        float y = stack.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A touch down at the stack's centre, one move sideways by widths × width, then up at the
        // same point. Example: a 1000 px stack and widths -0.4 moves 400 px to the left.
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        x += widths * stack.getWidth();
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the swipe animation and the point write finish before the caller asserts.
        AppHost.settle();
    }

    private static void swipe(FilterWords filter, int button) {
        filter.findViewById(button).performClick();
        AppHost.settle();
    }

    static int points(Word word) {
        // Points are read for es, the language userWithWords sets the guest to learn.
        return PointRepository.getInstance(RuntimeEnvironment.getApplication()).countRaw(word.extId, "es");
    }

    /**
     * A guest learning es from en who picked the level-0 categories and pressed Next: the intent
     * of the MainActivity that Next opens.
     */
    static Intent userWithWords() throws Exception {
        AppHost.guestLearning("es", "en").commit();
        Context context = RuntimeEnvironment.getApplication();
        // Level 0 goes in the usr_lang_lvl extra, and Next on Categories then starts the screen
        // whose intent is returned.
        Categories categories = AppHost.launch(Categories.class, new Intent(context, Categories.class)
                .putExtra(context.getString(R.string.usr_lang_lvl), 0));
        categories.nextButton.performClick();
        return AppHost.nextStarted(categories);
    }
}
