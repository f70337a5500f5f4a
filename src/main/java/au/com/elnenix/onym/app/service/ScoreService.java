/*
 * Turns the stored score string into Score objects in stored order; sorting is left to Score's
 * ordering.
 */
package au.com.elnenix.onym.app.service;

import au.com.elnenix.onym.app.model.Score;

import java.util.ArrayList;

/** Reads the stored scores. */
public class ScoreService {

    /**
     * Parses "points@timestamp@elapsed@bonus" entries separated by "%", with or without a "%" after
     * the last; empty entries are skipped and null gives an empty list.
     */
    public static ArrayList<Score> parseScores(final String data) {
        final ArrayList<Score> scores = new ArrayList<>();
        if (data != null) {
            // split drops trailing empty strings, while "%%" in the middle yields an empty entry:
            // "a%%b%" gives "a", "", "b".
            for (final String entry : data.split("%")) {
                if (entry.length() > 0) {
                    // Fewer than four fields throw ArrayIndexOutOfBoundsException and a non-number
                    // throws NumberFormatException; fields after the fourth are ignored.
                    final String[] fields = entry.split("@");
                    final Score score = new Score();
                    score.points = Long.parseLong(fields[0]);
                    score.timestamp = Long.parseLong(fields[1]);
                    score.elapsedTime = Long.parseLong(fields[2]);
                    score.bonus = Long.parseLong(fields[3]);
                    scores.add(score);
                }
            }
        }
        return scores;
    }
}
