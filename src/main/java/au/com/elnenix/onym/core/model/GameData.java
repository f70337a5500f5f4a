package au.com.elnenix.onym.core.model;

import java.util.ArrayList;

/** GD */
public class GameData {

    /** O */
    public ArrayList onyms;
}
