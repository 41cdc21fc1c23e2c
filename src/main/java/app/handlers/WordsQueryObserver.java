package app.handlers;

import com.zaltario.smartwordapp.zaltario.activities.WordLoop;

import java.util.ArrayList;

import app.words.Word;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hands the learning words to the loop, which plays them on its next ticks. Errors are ignored.
 */
public class WordsQueryObserver implements SingleObserver<ArrayList<Word>> {
    public final WordLoop activity;

    public WordsQueryObserver(WordLoop activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(ArrayList<Word> words) {
        activity.words = words;
    }

    @Override
    public void onError(Throwable error) {
    }
}
