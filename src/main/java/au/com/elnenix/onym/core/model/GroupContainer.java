/*
 * Serializable holder for a set of groups; the getter returns the stored set itself, not a copy.
 */
package au.com.elnenix.onym.core.model;

import java.io.Serializable;
import java.util.Set;

/** GC */
public class GroupContainer implements Serializable {

    /** SUID */
    static final long serialVersionUID = 1L;

    /** groupItems */
    private Set<Group> groupItems;

    /** getGroupItems */
    public final Set getGroupItems() {
        return this.groupItems;
    }
}
