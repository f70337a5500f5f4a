/*
 * Mutable state of one game, shared by reference between LoadActivity, which sets gameData, and
 * OnymActivity, which moves word, result and startTime along.
 */
package au.com.elnenix.onym.app.service;

import au.com.elnenix.onym.app.model.Result;
import au.com.elnenix.onym.core.model.GameData;
import au.com.elnenix.onym.core.model.Onym;

/** One game: its questions, the current one and the answer given, the result so far. */
public class GameSession {
    public GameData gameData;
    public Onym word;
    public String answer;
    public boolean answerCorrect;
    /**
     * Lives as long as the session; OnymActivity adds elapsed time to its score.
     */
    public final Result result = new Result();
    /** Points for a right answer. */
    public int wordScore = 20;
    public int timeBonus;
    /** Milliseconds to answer a question. */
    public long timeLimit = 15000L;
    /** When the current question was shown; 0 once it is answered. */
    public long startTime;
}
