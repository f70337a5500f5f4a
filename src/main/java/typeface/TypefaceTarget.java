/*
 * Receives through apply the Typeface that a font request settles on.
 */
package typeface;

import android.graphics.Typeface;

/** Takes the typeface that a font request settles on. */
public interface TypefaceTarget {
    void apply(Typeface typeface);
}
