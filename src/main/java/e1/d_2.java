package e1;

import java.util.ArrayList;
import java.util.List;

import app.words.Word;
import io.reactivex.functions.Function;

/**
 * WordLoop's mapper for the learning words: copies them into the ArrayList that the round, and
 * then DodotActivity, receive.
 */
public final class d_2 implements Function<List<Word>, ArrayList<Word>> {
    public static final d_2 v = new d_2();

    @Override
    public ArrayList<Word> apply(List<Word> words) {
        return new ArrayList<>(words);
    }
}
