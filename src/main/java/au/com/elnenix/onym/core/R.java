package au.com.elnenix.onym.core;

/** R */
public final class R {

    /** util */
    private R() {
    }
}
