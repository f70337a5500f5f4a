package au.com.elnenix.onym.app.service;

import au.com.elnenix.onym.app.model.Result;

/** Hands the game between the screens. */
public class SessionService {
    /** The game that the game screen plays. */
    public static GameSession currentSession;
    /** The result that the result screen shows. */
    public static Result currentResult;
}
