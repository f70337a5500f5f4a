/*
 * One question: a question word, its answer, its type and up to four choice words.
 */
package au.com.elnenix.onym.core.model;

import java.util.ArrayList;

/** O */
public class Onym {

    /** words */
    public final ArrayList words;

    /** answer */
    public String answer;

    /** question */
    public String question;

    /** type */
    public OnymType type;

    /** ctor */
    public Onym() {
        this.words = new ArrayList();
    }

    /** addWord */
    public final void addWord(final String word) {
        // Adding a fifth word throws IllegalStateException, so the list holds at most four words.
        if (this.words.size() == 4)
            throw new IllegalStateException("O_a | o: " + word);
        words.add(word);
    }
}
