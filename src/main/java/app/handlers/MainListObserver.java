/*
 * Takes the practice word list produced for LearningPositionObserver and creates a new text
 * speaker for the activity in the learning language. Showing the words is left to
 * MainActivityCallback, which runs once that speaker reports ready or failed.
 */
package app.handlers;

import app.billing.TextSpeaker;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainListObserver implements SingleObserver {
    public final LearningPositionObserver parent;
    public MainListObserver(LearningPositionObserver parent){
        this.parent=parent;
    }
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object result) {
        List words = (List) result;
        // The context and activity are both reached through the parent observer, which holds them
        // for the whole chain.
        parent.activity.textSpeaker = new TextSpeaker(parent.context,parent.activity.learnLang,new MainActivityCallback(this,words));

    }

    @Override
    public void onError(Throwable error) {

    }
}
