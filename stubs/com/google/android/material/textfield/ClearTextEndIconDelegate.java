// Stand-in for Material's ClearTextEndIconDelegate, the clear-text end icon of a text field.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate {
    /** The text field. */
    public final EditText editText;
    /** The clear icon. */
    public final View endIconView;

    public ClearTextEndIconDelegate(EditText field, View clearIcon) {
        editText = field;
        endIconView = clearIcon;
    }

    /** Shows the clear icon while the field holds text. */
    public void refreshIconState() {
        // Ignores focus, unlike Material, which also requires the field to be focused.
        endIconView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
