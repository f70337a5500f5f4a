package au.com.elnenix.onym.core.model;

/** OT */
public enum OnymType {

    /** SYN */
    SYN("Synonym"),

    /** ANT */
    ANT("Antonym");

    /** desc */
    private final String desc;

    /**
     * ctor
     *
     * @param description DESCRIPTION
     */
    OnymType(String description) {
        this.desc = description;
    }

    /** getDesc */
    public final String getDesc() {
        // Only two constants exist; the game switches to the other one when a group lacks words of
        // one kind.
        return desc;
    }
}
