/*
 * Reads one Variant tag's constraint id and its optional size bounds, and tests a width and height
 * against them. A bound the tag leaves out stays NaN and so never excludes a size.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import au.com.elnenix.onym.app.R;

/** A Variant of a State: the constraints that hold inside its region bounds. */
final class VariantEntry {
    final int constraintId;
    final float minWidth;
    final float maxWidth;
    final float minHeight;
    final float maxHeight;

    VariantEntry(final Context context, final XmlResourceParser parser) {
        final TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.variant);
        constraintId = a.getResourceId(R.styleable.Variant_constraints, -1);
        // getDimension gives pixels; NaN is the marker for a bound that is not set.
        minWidth = a.getDimension(R.styleable.Variant_region_widthMoreThan, Float.NaN);
        maxWidth = a.getDimension(R.styleable.Variant_region_widthLessThan, Float.NaN);
        minHeight = a.getDimension(R.styleable.Variant_region_heightMoreThan, Float.NaN);
        maxHeight = a.getDimension(R.styleable.Variant_region_heightLessThan, Float.NaN);
        a.recycle();
    }

    /** True when the size lies inside every bound that is set. */
    boolean matches(final float width, final float height) {
        // Every comparison with NaN is false, so unset bounds pass; bounds are inclusive. With
        // minWidth NaN and maxWidth 600, a width of 600 matches and 700 fails.
        return !(width < minWidth || width > maxWidth || height < minHeight || height > maxHeight);
    }
}
