/*
 * Keeps the parts of one PopupDialog in public fields, which the caller fills before the dialog is
 * created, and builds the dialog's view from them in installContent, which PopupDialog.onCreate
 * calls. The view is a vertical LinearLayout holding either customTitleView or a row of icon and
 * title, followed by listView when one is set. Changing a field after installContent has run does
 * not reach a dialog already built, since values are copied into views only here.
 */
package alert;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import au.com.elnenix.onym.app.R;

/** Holds a dialog's parts and puts them on the dialog when it is created. */
public class DialogController {
    public final PopupDialog dialog;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public int listLayout = R.layout.dialog_list;
    public int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public int listItemLayout = android.R.layout.select_dialog_item;
    public ListAdapter adapter;
    /**
     * -1 means no row is checked; any index of 0 or more is checked and scrolled to when the
     * content is built.
     */
    public int checkedItem = -1;
    public ListView listView;

    public DialogController(final PopupDialog dialog) {
        this.dialog = dialog;
    }

    /** Builds the content: the custom title, or the icon and title; then the list. */
    public void installContent() {
        final Context context = dialog.getContext();
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // A custom title replaces the icon and title row entirely, so title and icon are not shown
        // at all in that case.
        if (customTitleView != null) {
            content.addView(customTitleView);
        } else {
            final LinearLayout titleRow = new LinearLayout(context);
            iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            // GONE rather than INVISIBLE, so a missing icon takes no space and the title starts at
            // the row's edge.
            iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
            titleView = new TextView(context);
            titleView.setText(title);
            titleRow.addView(iconView);
            titleRow.addView(titleView);
            content.addView(titleRow);
        }
        // The list appears only if a ListView was given; an adapter alone shows nothing.
        if (listView != null) {
            listView.setAdapter(adapter);
            // The adapter is set first so the checked position refers to its rows.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            content.addView(listView);
        }
        dialog.setContentView(content);
    }
}
