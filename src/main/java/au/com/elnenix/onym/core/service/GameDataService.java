/*
 * Builds ten questions from a container of at least 20 groups. It picks 20 distinct random group
 * indexes: the first ten supply the questions and the last ten supply distracting words. Each
 * question's choices are the question word, one word from the correct group's opposite-type set,
 * and one antonym and one synonym of the paired injected group. When a set is empty after
 * exclusions, the pick falls back to the pooled words of all injected groups.
 */
package au.com.elnenix.onym.core.service;

import au.com.elnenix.onym.core.exception.OnymCoreException;
import au.com.elnenix.onym.core.model.GameData;
import au.com.elnenix.onym.core.model.Group;
import au.com.elnenix.onym.core.model.GroupContainer;
import au.com.elnenix.onym.core.model.Onym;
import au.com.elnenix.onym.core.model.OnymType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

/** GDS */
public class GameDataService {

    /** buildGameData */
    public static GameData buildGameData(final GroupContainer groupContainer) throws OnymCoreException {

        List<Integer> randomGroupIndexes;
        final ArrayList<Group> groups;
        List<Integer> injectedGroups;
        List<Integer> correctGroups;
        TreeSet<String> words;

        GameData gameData;
        final ArrayList<Onym> onyms = new ArrayList<>();

        groups = new ArrayList<>(groupContainer.getGroupItems());

        final int groupsSize = groups.size();
        // Twenty distinct indexes are needed; with fewer groups, the loop below could never
        // finish.
        if (20 > groupsSize) {
            throw new OnymCoreException("RS_rIA | s: 20 | m: " + groupsSize);
        }

        final HashSet<Integer> randomIntegers = new HashSet<>();
        while (randomIntegers.size() < 20) {
            randomIntegers.add(RandomService.nextIndex(groupsSize));
        }

        // Which indexes become question groups depends on the HashSet's iteration order.
        randomGroupIndexes = new ArrayList<>(randomIntegers);
        // First half gives the questions, second half the distracting words
        correctGroups = randomGroupIndexes.subList(0, 10);
        injectedGroups = randomGroupIndexes.subList(10, randomGroupIndexes.size());

        // The TreeSet removes duplicates across the injected groups and gives the fallback pool a
        // sorted order.
        words = new TreeSet<>();
        for (final Integer injectedGroupsIndex : injectedGroups) {
            Group group = groups.get(injectedGroupsIndex);
            words.addAll(group.getAntonyms());
            words.addAll(group.getSynonyms());
        }

        final ArrayList<String> injectedGroupWords = new ArrayList<>(words);

        for (int i = 0; i < correctGroups.size(); i++) {

            Group correctGroup = groups.get(correctGroups.get(i));
            Group injectedGroup = groups.get(injectedGroups.get(i));

            final OnymType[] onymTypes = OnymType.class.getEnumConstants();
            OnymType type = onymTypes[RandomService.nextIndex(onymTypes.length)];
            TreeSet<String> targetWords = (type == OnymType.ANT) ? correctGroup.getAntonyms() : correctGroup.getSynonyms();
            // The type flips when the chosen set is empty, or when the synonyms hold only the
            // root, since the answer must be a synonym other than the question word. For example,
            // root "big" with no syns gives synonyms {big}, size 1, so SYN becomes ANT.
            if (targetWords.size() == 0 || (type == OnymType.SYN && targetWords.size() == 1)) {
                type = (type == OnymType.ANT) ? OnymType.SYN : OnymType.ANT;
            }

            TreeSet<String> selects = (type == OnymType.ANT) ? correctGroup.getAntonyms() : correctGroup.getSynonyms();
            String select = GameDataService.pickRandom(selects, Collections.<String>emptyList());

            // The answer is always a synonym of the correct group other than the question word,
            // with no fallback.
            String answer = GameDataService.pickRandomExcluding(correctGroup.getSynonyms(), Arrays.asList(select), Collections.<String>emptyList());

            // Picks the set of the opposite type: antonyms for a SYN question, synonyms for an ANT
            // question. For ANT, the first distraction is therefore a synonym other than the
            // answer.
            TreeSet<String> distractionWords = ((type == OnymType.SYN) ? OnymType.ANT : OnymType.SYN) == OnymType.ANT ? correctGroup.getAntonyms() : correctGroup.getSynonyms();
            String distraction1 = GameDataService.pickRandomExcluding(distractionWords, Arrays.asList(select, answer), injectedGroupWords);

            // The injected group is paired with the question by the same position i.
            String distraction2 = GameDataService.pickRandomExcluding(injectedGroup.getAntonyms(), Arrays.asList(select, answer, distraction1), injectedGroupWords);

            String distraction3 = GameDataService.pickRandomExcluding(injectedGroup.getSynonyms(), Arrays.asList(select, answer, distraction1, distraction2), injectedGroupWords);

            Onym onym = new Onym();
            onym.type = type;
            onym.answer = answer;
            onym.question = select;
            // The question word is always the first choice; the answer is stored separately and is
            // not added to the words.
            onym.addWord(select);
            onym.addWord(distraction1);
            onym.addWord(distraction2);
            onym.addWord(distraction3);
            onyms.add(onym);
        }

        gameData = new GameData();
        gameData.onyms = new ArrayList<>(onyms);
        return gameData;
    }

    /** pickRandom */
    public static String pickRandom(final TreeSet<String> set, final List<String> fallback) {
        // When both the set and the fallback are empty, nextIndex(0) reaches Random.nextInt(0),
        // which throws IllegalArgumentException.
        if (set.size() == 0) {
            return fallback.get(RandomService.nextIndex(fallback.size()));
        }
        // The set is copied into a list so an index can be used; indexes follow the set's sorted
        // order.
        return new ArrayList<>(set).get(RandomService.nextIndex(set.size()));
    }

    /** pickRandomExcluding */
    public static String pickRandomExcluding(final TreeSet<String> set, final List<String> excludes, final List<String> fallback) {
        // Create copies inside to protect the original variables from mutation
        TreeSet<String> setCopy = new TreeSet<>(set);
        ArrayList<String> fallbackCopy = new ArrayList<>(fallback);
        setCopy.removeAll(excludes);
        // Excluded words are removed from the fallback too, so a fallback pick cannot repeat a
        // word already chosen.
        fallbackCopy.removeAll(excludes);
        return pickRandom(setCopy, fallbackCopy);
    }
}
