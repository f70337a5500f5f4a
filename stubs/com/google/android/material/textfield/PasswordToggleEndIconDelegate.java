// Stand-in for Material's PasswordToggleEndIconDelegate, the password toggle end icon of a text field.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    /** The password field. */
    public final EditText editText;
    /** The toggle icon. */
    public final View endIconView;

    public PasswordToggleEndIconDelegate(EditText field, View toggleIcon) {
        editText = field;
        endIconView = toggleIcon;
    }

    /** The toggle icon shows checked while the password is visible. */
    public void refreshIconState() {
        // Sets activated, where Material's toggle sets the icon's checked state instead.
        endIconView.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
