/*
 * Sets the given typeface on the paint, which then draws text in it; a null typeface is passed on
 * unchanged.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** Puts a retrieved typeface on a text paint. */
public class TypefaceApplier {

    public void applyTypeface(final Context context, final TextPaint paint, final Typeface typeface) {
        paint.setTypeface(typeface);
    }
}
