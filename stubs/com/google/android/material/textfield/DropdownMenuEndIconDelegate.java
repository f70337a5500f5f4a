// Stand-in for Material's DropdownMenuEndIconDelegate, the drop-down end icon of a text field.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    /** The drop-down field. */
    public final AutoCompleteTextView autoCompleteTextView;
    /** The end icon. */
    public final View endIconView;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView field, View endIcon) {
        autoCompleteTextView = field;
        endIconView = endIcon;
    }

    /** Shows the drop-down, or hides it when it shows. */
    public void showHideDropdown() {
        // Unlike Material, this neither flips the icon's checked state nor focuses the field.
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
