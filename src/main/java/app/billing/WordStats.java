/*
 * Plain holder for an accuracy, a rate and a word count, with no behaviour of its own.
 */
package app.billing;

public class WordStats {
    public float accuracy;
    public float rate;
    public int wordCount;
}
