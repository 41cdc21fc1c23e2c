package app.wordlist;

import android.widget.CompoundButton;

import app.words.Word;

/**
 * Keeps one word's delete selection in step with its row's check box.
 */
public class WordCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Word word;

    public WordCheckedListener(Word word) {
        this.word = word;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        word.isDeleting = isChecked;
    }
}
