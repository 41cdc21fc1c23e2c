package app.practice;

import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import app.words.Word;

import io.reactivex.functions.Function;

/**
 * Sets a finished word's points in the learning language to the practice value and passes the
 * word on.
 */
public final class PracticePointsMapper implements Function<Word, Word> {
    public final MainActivity activity;
    public final int points;

    public PracticePointsMapper(MainActivity activity, int points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public Word apply(Word word) {
        activity.pointRepository.setPointValue(word.extId, points, activity.learnLang);
        return word;
    }
}
