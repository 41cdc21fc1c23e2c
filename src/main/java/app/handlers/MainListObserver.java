package app.handlers;

import app.billing.TextSpeaker;

import java.util.List;

/**
 * Creates the speaker with the finished words. Practice starts from the speaker's callback, not
 * here. Errors are ignored.
 */
public class MainListObserver implements cd.o_2 {
    public final LearningPositionObserver parent;
    public MainListObserver(LearningPositionObserver parent){
        this.parent=parent;
    }
    @Override
    public void d(ed.c_2 disposable) {

    }

    @Override
    public void c(Object result) {
        List words = (List) result;
        parent.activity.speaker = new TextSpeaker(parent.context,parent.activity.languageCode,new MainActivityCallback(this,words));

    }

    @Override
    public void a(Throwable error) {

    }
}
