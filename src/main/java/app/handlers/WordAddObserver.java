/*
 * Finishes adding a word from the share screen once the category lookup returns. The first
 * category in the list links the new word and its point entry. Both are then inserted, the inputs
 * are reset, a saved counter is raised and the activity closes. An empty list or an error does
 * nothing and leaves the screen as it is.
 */
package app.handlers;

import android.graphics.Color;
import android.widget.Toast;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.WordShare;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.billing.CloudSync;
import app.words.CategoryEntry;
import app.words.PointEntry;
import app.words.Word;

import java.util.List;

public class WordAddObserver implements SingleObserver<Object> {
    public final WordShare activity;

    public final PointEntry entry;

    public final Word wordItem;

    public final String keyPrefix;

    public final int index;

    public final CloudSync repository;

    public WordAddObserver(WordShare activity, PointEntry entry, Word wordItem, String keyPrefix, int index, CloudSync repository) {
        this.activity = activity;
        this.entry = entry;
        this.wordItem = wordItem;
        this.keyPrefix = keyPrefix;
        this.index = index;
        this.repository = repository;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable error) {}

    @Override
    public void onSuccess(Object result) {
        List<CategoryEntry> entries = (List<CategoryEntry>) result;
        if (!entries.isEmpty()) {
            CategoryEntry entry = entries.get(0);
            this.entry.value = entry.rowId;
            this.wordItem.categoryId = entry.extId;
            // The word and its point entry share one external id made of keyPrefix and index; a
            // prefix "w" with index 7 gives "w7".
            this.wordItem.extId = this.keyPrefix + this.index;
            this.wordItem.word = this.activity.wordInput.getText().toString();
            this.wordItem.definition = this.activity.definitionInput.getText().toString();
            this.entry.extId = this.keyPrefix + this.index;
            this.activity.database
                    .wordDao
                    .insert(this.wordItem);
            this.activity.wordStore
                    .pointDao
                    .insert(this.entry);
            WordShare wordShare = this.activity;
            // The point value is set after both inserts, using the id just assigned, with -1 for
            // the learned language.
            wordShare.wordStore.setPointValue(
                    this.wordItem.extId,
                    -1,
                    wordShare.learnLang);
            this.activity.wordInput.setText("");
            this.activity.definitionInput.setText("");
            this.activity.wordInput.setHintTextColor(Color.GRAY);
            this.activity.definitionInput.setHintTextColor(Color.GRAY);
            this.activity.wordInput.requestFocus();
            // entry here is the local CategoryEntry, not the PointEntry field, so saving to the
            // cloud depends on the category's enabled flag.
            if (entry.enabled) {
                this.repository.saveUserWord(this.wordItem);
            }
            Toast
                    .makeText(this.activity, R.string.word_added, Toast.LENGTH_LONG)
                    .show();
            WordShare wordShare1 = this.activity;
            // The counter starts from 0 when the key is unset, and a stored 4 becomes 5.
            int i = wordShare1.prefs.getInt(wordShare1.getString(R.string.last_fav_word_count), 0);
            this.activity.prefs.edit().putInt(this.activity.getString(R.string.last_fav_word_count), i + 1).apply();
            this.activity.finish();
        }
    }
}
