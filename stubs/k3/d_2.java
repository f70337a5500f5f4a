// Stand-in for Material's clear-text end icon delegate (obfuscated name kept).
package k3;

import android.view.View;
import android.widget.EditText;

public class d_2 {
    /** The text field. */
    public final EditText i;
    /** The clear icon. */
    public final View d;

    public d_2(EditText field, View clearIcon) {
        i = field;
        d = clearIcon;
    }

    /** Shows the clear icon while the field holds text. */
    public void q() {
        d.setVisibility(i.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
