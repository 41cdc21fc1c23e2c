package app.words;

public class PointEntry {
    /**
     * Passed to the insert as the cat_id column, not as a score.
     */
    public String extId;

    public int value;
}
