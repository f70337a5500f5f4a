/*
 * Plain public fields that the caller fills before the dialog is built, as OnymActivity does for
 * its quit question; only context and inflater are fixed at construction.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/** What a dialog is to show, gathered before the dialog is made. */
public class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public Drawable icon;
    public View customTitleView;
    public ListAdapter adapter;
    public boolean isSingleChoice;
    /**
     * -1 means no choice is checked at first.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnKeyListener onKeyListener;

    public DialogParams(final Context context) {
        this.context = context;
        // The inflater comes from the same context the dialog is made for.
        this.inflater = LayoutInflater.from(context);
    }
}
