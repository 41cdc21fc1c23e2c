/*
 * Appends a fetched word list to a FilterWords screen: the words are added to its list, the
 * adapter is notified of the new range, and the word count is refreshed. Subscription and errors
 * are ignored.
 */
package app.handlers;

import com.zaltario.smartwordapp.zaltario.activities.FilterWords;

import java.util.List;

import app.words.Word;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class FilterWordsObserver implements SingleObserver<List<Word>> {
    public final FilterWords activity;

    public FilterWordsObserver(FilterWords activity) {
     this.activity=activity;}

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(List<Word> result) {
        List words = (List) result;
        activity.words.addAll(words);
        // addAll appends at the end, so reporting the range from position 0 matches the insertion
        // only when the list was empty beforehand.
        activity.wordsAdapter.notifyItemRangeInserted(0, words.size());
        activity.refreshWordCount();
    }

    @Override
    public void onError(Throwable error) {

    }
}
