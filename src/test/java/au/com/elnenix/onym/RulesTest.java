/*
 * JUnit tests of the stored score format and its order, the enciphered word file, question
 * building and the Onym word limit. They read src/main/res/raw/words.bin relative to the working
 * directory, so they must run from the module's root. They use LoadActivity's cipher settings, so
 * the file must be written with those same settings, as WordDataWriter does.
 */
package au.com.elnenix.onym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import au.com.elnenix.onym.app.LoadActivity;
import au.com.elnenix.onym.app.model.Score;
import au.com.elnenix.onym.app.service.ScoreService;
import au.com.elnenix.onym.core.exception.OnymCoreException;
import au.com.elnenix.onym.core.model.GameData;
import au.com.elnenix.onym.core.model.GroupContainer;
import au.com.elnenix.onym.core.model.Onym;
import au.com.elnenix.onym.core.service.GameDataService;
import au.com.elnenix.onym.core.service.IOServiceProxy;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The rules the game rests on: stored scores, their order, the word data and the questions. */
public class RulesTest {

    /**
     * Reads like LoadActivity but from bytes and with any key, so a test can feed altered data or
     * a wrong key.
     */
    private static Object readWords(final byte[] data, final String key) throws Exception {
        final Cipher cipher = Cipher.getInstance(LoadActivity.WORDS_CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return IOServiceProxy.readCompressedObject(new ByteArrayInputStream(data), cipher, new Inflater());
    }

    private static byte[] words() throws Exception {
        return Files.readAllBytes(Paths.get("src/main/res/raw/words.bin"));
    }

    @Test
    public void storedScoresParseInBothFormsAndSortBestFirst() {
        // null gives an empty list that can still be added to.
        final ArrayList<Score> none = ScoreService.parseScores(null);
        assertTrue(none.isEmpty());
        none.add(new Score());

        // A single entry with no "%" at all still parses into one score.
        final ArrayList<Score> one = ScoreService.parseScores("60@1000@95000@12");
        assertEquals(1, one.size());
        assertEquals(60, one.get(0).points);
        assertEquals(1000, one.get(0).timestamp);
        assertEquals(95000, one.get(0).elapsedTime);
        assertEquals(12, one.get(0).bonus);

        // "%%" makes an empty entry that is skipped and the last "%" adds none, so three scores
        // remain; totals 21, 105 and 72 sort to 105, 72, 21.
        final ArrayList<Score> scores = ScoreService.parseScores("20@1@1@1%%100@2@2@5%60@3@3@12%");
        assertEquals(3, scores.size());
        Collections.sort(scores);
        assertEquals(Arrays.asList(105L, 72L, 21L), Arrays.asList(scores.get(0).points + scores.get(0).bonus,
                scores.get(1).points + scores.get(1).bonus, scores.get(2).points + scores.get(2).bonus));
    }

    @Test
    public void aWrongKeyOrBrokenDataFails() throws Exception {
        final byte[] data = words();
        assertTrue(readWords(data, LoadActivity.WORDS_KEY) instanceof GroupContainer);
        // A wrong 16-byte key; the test requires the failure to surface as OnymCoreException.
        assertThrows(OnymCoreException.class, () -> readWords(data, "another-key-0123"));
        // Half the bytes cut the stream off midway, which must fail the same way.
        assertThrows(OnymCoreException.class, () -> readWords(Arrays.copyOf(data, data.length / 2), LoadActivity.WORDS_KEY));
    }

    @Test
    public void tenQuestionsOfFourDistinctWordsNeedTwentyGroups() throws Exception {
        final GroupContainer groups = (GroupContainer) readWords(words(), LoadActivity.WORDS_KEY);
        // Removing through the iterator trims groups from the front down to 20: with 25 groups the
        // loop removes 5. The test relies on getGroupItems returning the container's own
        // collection.
        final Iterator<?> it = groups.getGroupItems().iterator();
        for (int n = groups.getGroupItems().size(); n > 20; n--) {
            it.next();
            it.remove();
        }
        final GameData game = GameDataService.buildGameData(groups);
        // 20 groups must give exactly 10 questions.
        assertEquals(10, game.onyms.size());
        for (final Object o : game.onyms) {
            final Onym onym = (Onym) o;
            // Each question needs four different words, none of them the answer.
            assertEquals(4, new HashSet<>(onym.words).size());
            assertFalse(onym.words.contains(onym.answer));
        }

        // One more removal leaves 19 groups, which must be too few to build a game.
        it.next();
        it.remove();
        assertThrows(OnymCoreException.class, () -> GameDataService.buildGameData(groups));
    }

    @Test
    public void anOnymRefusesAFifthWord() {
        final Onym onym = new Onym();
        for (final String word : new String[] {"a", "b", "c", "d"}) {
            onym.addWord(word);
        }
        // A fifth word must throw, since an Onym takes at most four words.
        assertThrows(IllegalStateException.class, () -> onym.addWord("e"));
    }
}
