/*
 * Points, bonus, end time and play time of one game.
 */
package au.com.elnenix.onym.app.model;

/**
 * The score of one game. Scores sort best first: the higher total of points and bonus comes first.
 */
public class Score implements Comparable<Score> {
    public long points;
    public long bonus;
    public long timestamp;
    public long elapsedTime;

    @Override
    public final int compareTo(final Score other) {
        // The other's total comes first, which reverses the order: totals 105 and 72 give
        // Long.compare(72, 105) < 0, so 105 sorts first.
        return Long.compare(other.points + other.bonus, points + bonus);
    }
}
