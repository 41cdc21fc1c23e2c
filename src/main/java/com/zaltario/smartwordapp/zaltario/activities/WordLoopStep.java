package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Intent;

import java.util.ArrayList;

import app.words.Word;

/**
 * One step of the word loop, run on the UI thread for each timer tick: shows and speaks the next
 * word of the round. The tick after the last word opens the matching game with the round's words
 * and the progress.
 */
public final class WordLoopStep implements Runnable {
    public final WordLoop.TickTask tick;

    public WordLoopStep(WordLoop.TickTask tick) {
        this.tick = tick;
    }

    @Override
    public void run() {
        WordLoop loop = (WordLoop) tick.context;
        // Nothing plays before the start button, while paused, or before the words are loaded.
        if (!loop.touchPauseEnabled || loop.paused || loop.words == null || loop.words.isEmpty()) {
            return;
        }
        if (loop.pendingCount < loop.words.size()) {
            Word word = loop.words.get(loop.pendingCount);
            loop.wordEngText.setText(word.word);
            loop.wordDefText.setText(word.definition);
            loop.pronounceText.setText(word.pronounce);
            loop.loopController.speak(word.word);
            loop.pendingCount++;
        } else {
            // End of the round: stop playing and go on to the matching game.
            loop.paused = true;
            Intent intent = new Intent(loop, DodotActivity.class);
            intent.putParcelableArrayListExtra("randomWords", new ArrayList<>(loop.words));
            intent.putExtra("progress", loop.progressBar.getProgress());
            loop.startActivity(intent);
            loop.finish();
        }
    }
}
