/*
 * A Dialog whose content comes from its DialogController: the controller is made in the
 * constructor, filled by the caller, and installs the view when the dialog is first created.
 */
package alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

/** A dialog that shows what its controller holds. */
public class PopupDialog extends Dialog {
    public final DialogController controller;

    public PopupDialog(final Context context, final int theme) {
        super(context, resolveDialogTheme(context, theme));
        // Made after super so it holds this dialog, and it exists before onCreate can run.
        controller = new DialogController(this);
    }

    /** The given theme, or for 0 the alert dialog theme of the context's theme. */
    public static int resolveDialogTheme(final Context context, final int resid) {
        // Any nonzero theme id passes through unchanged.
        if (resid != 0) {
            return resid;
        }
        final TypedValue value = new TypedValue();
        // The true argument follows theme references down to the final resource id.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is built only here, after super.onCreate, so the controller's fields must be
        // filled before the dialog is shown.
        controller.installContent();
    }
}
