/*
 * Routes clicks from several kinds of views to one handler, chosen by an integer mode, with the
 * object to act on passed in as target. Mode 0 plays feedback and leaves a ResultActivity for the
 * start screen. Mode 1 switches a date picker's input mode, mode 2 clears a text field, and mode 3
 * opens or closes a dropdown. Any other mode toggles password masking. The target must be of the
 * type that the chosen mode casts it to.
 */
package au.com.elnenix.onym.app;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.elnenix.onym.app.service.AudioService;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it picks the switch branch and, with it, the type that target is cast
     * to.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                final ResultActivity activity = (ResultActivity) target;

                // Play feedback
                AudioService.playFeedback();
                // Return to start screen
                final Intent intent = new Intent(activity, StartActivity.class);
                activity.startActivity(intent);
                // Finishing removes the result screen, so pressing back on the start screen does
                // not return to it.
                activity.finish();
                break;
            case 1:
                final MaterialDatePicker datePicker = (MaterialDatePicker) target;

                datePicker.toggleInputMode();
                break;
            case 2:
                final ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) target;

                final EditText editText = clearTextDelegate.editText;
                // Without a field nothing is cleared and the icon is not refreshed.
                if (editText != null) {
                    final Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextDelegate.refreshIconState();
                }
                break;
            case 3:
                final DropdownMenuEndIconDelegate dropdown = (DropdownMenuEndIconDelegate) target;
                dropdown.showHideDropdown();
                break;
            default:
                PasswordToggleEndIconDelegate toggle = (PasswordToggleEndIconDelegate) target;
                TextView textView = toggle.editText;
                if (textView != null) {
                    // Read before the masking changes, so the cursor can be put back at the same
                    // offset afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    // A field that is not masked becomes masked, and a masked one is shown as
                    // plain text.
                    if (toggle.editText == null || !(toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggle.editText.setTransformationMethod(null);
                    }
                    // A negative end means there is no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        toggle.editText.setSelection(selectionEnd);
                    }
                    toggle.refreshIconState();
                    break;
                }
        }
    }
}
