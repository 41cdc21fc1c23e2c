/*
 * Waits for the text speaker to initialize and then shows the finished-words view on the main
 * activity with the stored list. Ready and error both lead to the same call, so the list is shown
 * even when speech setup fails.
 */
package app.handlers;

import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import app.speech.SpeechInitCallback;

import java.util.List;

public class MainActivityCallback implements SpeechInitCallback {
	public final MainListObserver parent;
	public final List words;
	public MainActivityCallback(MainListObserver parent, List words){
		this.parent=parent;
		this.words=words;
	}
	@Override
	public void onReady() {
		MainActivity.showWordsFinished(parent.parent.activity,words);
	}

	@Override
	public void onError(String error) {
		MainActivity.showWordsFinished(parent.parent.activity,words);
	}
}
