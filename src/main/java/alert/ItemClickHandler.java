/*
 * Forwards a list row click to params.onClickListener with the dialog and the row's position, then
 * dismisses the dialog unless the params are marked single choice.
 */
package alert;

import android.view.View;
import android.widget.AdapterView;

/** Tells the dialog's click listener which item was chosen; closes the dialog unless single choice. */
public class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController controller;

    public ItemClickHandler(final DialogParams params, final DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The row position is passed as which; params.onClickListener must be set before any row
        // is clicked, and it runs before the dismiss.
        params.onClickListener.onClick(controller.dialog, position);
        // A single-choice dialog stays open, so the user can change the selection.
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
