package app.handlers;

import com.zaltario.smartwordapp.zaltario.activities.FilterWords;

import java.util.List;

/**
 * Appends the fetched words and updates the word count. Errors are ignored.
 */
public class FilterWordsObserver implements cd.o_2 {
    public final FilterWords activity;

    public FilterWordsObserver(FilterWords activity) {
     this.activity=activity;}

    @Override
    public void d(ed.c_2 disposable) {

    }

    @Override
    public void c(Object result) {
        List words = (List) result;
        activity.words.addAll(words);
        activity.wordsAdapter.r.d(0, words.size());
        activity.refreshWordCount();
    }

    @Override
    public void a(Throwable error) {

    }
}
