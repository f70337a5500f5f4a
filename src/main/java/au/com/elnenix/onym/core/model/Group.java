/*
 * Serializable word group: a root word with sets of synonyms and antonyms. Equality, hashing and
 * ordering all use only the root, so two groups with the same root are equal whatever their sets
 * hold.
 */
package au.com.elnenix.onym.core.model;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeSet;

/** G */
public class Group implements Serializable, Comparable {

    /** SUID */
    static final long serialVersionUID = 1L;

    /** root */
    private String root;

    /** syns */
    private Set<String> syns;

    /** ants */
    private Set<String> ants;

    /** getAntonyms */
    public final TreeSet getAntonyms() {
        return new TreeSet<>(this.ants);
    }

    /** getSynonyms */
    public final TreeSet getSynonyms() {
        // The root is added to the returned copy, so a group with an empty syns set still yields
        // one synonym; callers can change only the copy.
        final TreeSet synonyms = new TreeSet<>(this.syns);
        synonyms.add(this.root);
        return synonyms;
    }

    /** compareTo */
    @Override
    public final int compareTo(final Object o) {
        final Group otherGroup = (Group) o;
        return this.root.compareTo(otherGroup.root);
    }

    /** equals */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Group otherGroup = (Group) o;
        return this.root.equals(otherGroup.root);
    }

    /** hashCode */
    @Override
    public final int hashCode() {
        return this.root.hashCode();
    }
}
