/*
 * Reads one State tag's attributes at the parser's current position into fixed ids; its variants
 * list starts empty.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import au.com.elnenix.onym.app.R;

import java.util.ArrayList;

/** A State of a StateSet: its id, its constraints and its variants. */
final class StateEntry {
    final int id;
    final int constraintId;
    final ArrayList<VariantEntry> variants = new ArrayList<>();

    StateEntry(final Context context, final XmlResourceParser parser) {
        final TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.state);
        // -1 marks an attribute the tag does not set, for both id and constraints.
        id = a.getResourceId(R.styleable.State_android_id, -1);
        constraintId = a.getResourceId(R.styleable.State_constraints, -1);
        // The TypedArray is recycled once both values are read and must not be read afterwards.
        a.recycle();
    }
}
