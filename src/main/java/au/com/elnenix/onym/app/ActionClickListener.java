package au.com.elnenix.onym.app;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.elnenix.onym.app.service.AudioService;

import com.google.android.material.datepicker.o_2;

import k3.i;
import k3.s_2;

/**
 * mode decides which type target is cast to, so each mode must be given a matching target or the
 * cast throws.
 */
public final class ActionClickListener implements View.OnClickListener {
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
                // Finishing keeps back from returning to the result screen.
                activity.finish();
                break;
            case 1:
                final o_2 datePicker = (o_2) target;

                datePicker.I();
                break;
            case 2:
                final k3.d_2 clearTextDelegate = (k3.d_2) target;

                final EditText editText = clearTextDelegate.i;
                // Without a field nothing is cleared and q is not called.
                if (editText != null) {
                    final Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextDelegate.q();
                }
                break;
            case 3:
                final i sheet = (i) target;
                sheet.u();
                break;
            default:
                s_2 toggle = (s_2) target;
                TextView textView = toggle.f;
                if (textView != null) {
                    // The cursor position is read first and restored after the masking switch. -1
                    // means there is no selection to restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggle.f;
                    // A null field or a non-password transformation switches to masked. An
                    // existing password mask is removed.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggle.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggle.f.setSelection(selectionEnd);
                    }
                    toggle.q();
                    break;
                }
        }
    }
}
