/*
 * Counts of one game's answers, with its Score held for the object's whole life.
 */
package au.com.elnenix.onym.app.model;

/** The counts of one game and its score. */
public class Result {
    public int correctCount;
    public int wrongCount;
    public int bonusCount;
    public final Score score = new Score();
}
