/*
 * An ArrayAdapter showing each CharSequence of the array in the textViewId view of the layout, one
 * row per item.
 */
package alert;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A list adapter of a dialog's choices. */
public class ChoiceAdapter extends ArrayAdapter<CharSequence> {

    public ChoiceAdapter(final Context context, final int layout, final int textViewId, final CharSequence[] items) {
        super(context, layout, textViewId, items);
    }
}
