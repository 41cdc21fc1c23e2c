package app.handlers;

import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import app.speech.SpeechListener;

import java.util.List;

/**
 * Practice starts with the same words whether speech reports a result or a failure, so a speech
 * error never blocks practice.
 */
public class MainActivityCallback implements SpeechListener {
	public final MainListObserver parent;
	public final List words;
	public MainActivityCallback(MainListObserver parent, List words){
		this.parent=parent;
		this.words=words;
	}
	@Override
	public void onResult(String res) {
		MainActivity.startPractice(parent.parent.activity,words);
	}

	@Override
	public void onFailure() {
		MainActivity.startPractice(parent.parent.activity,words);
	}
}
