package app.words;

public class PointEntry {
    /**
     * The word's ext_id. value, not a score, is passed to the insert as the cat_id column.
     */
    public String extId;

    public int value;
}
