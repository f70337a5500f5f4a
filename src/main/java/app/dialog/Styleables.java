/*
 * Holds the attribute index arrays passed to obtainStyledAttributes when StateSet, State and
 * Variant tags are read.
 */
package app.dialog;

import au.com.elnenix.onym.app.R;

/** The attributes read from a StateSet description. */
final class Styleables {
    /** defaultState at index 0. */
    static final int[] stateSet = R.styleable.StateSet;
    static final int[] state = R.styleable.State;
    static final int[] variant = R.styleable.Variant;

    private Styleables() {
    }
}
