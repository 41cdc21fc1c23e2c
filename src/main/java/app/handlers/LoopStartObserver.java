package app.handlers;

import com.zaltario.smartwordapp.zaltario.activities.WordLoop;

/**
 * Hands the newly filtered words to the loop, which plays them on its next ticks, as
 * WordsQueryObserver does for the learning words. Errors are ignored.
 */
public final class LoopStartObserver extends WordsQueryObserver {

    public LoopStartObserver(WordLoop activity) {
        super(activity);
    }
}
