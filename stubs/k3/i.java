// Stand-in for Material's drop-down end icon delegate (obfuscated name kept).
package k3;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class i {
    /** The drop-down field. */
    public final AutoCompleteTextView h;
    /** The end icon. */
    public final View d;

    public i(AutoCompleteTextView field, View endIcon) {
        h = field;
        d = endIcon;
    }

    /** Shows the drop-down, or hides it when it shows. */
    public void u() {
        if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
    }
}
