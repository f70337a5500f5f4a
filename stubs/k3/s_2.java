// Stand-in for Material's password toggle end icon delegate (obfuscated name kept).
package k3;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class s_2 {
    /** The password field. */
    public final EditText f;
    /** The toggle icon. */
    public final View d;

    public s_2(EditText field, View toggleIcon) {
        f = field;
        d = toggleIcon;
    }

    /** The toggle icon shows checked while the password is visible. */
    public void q() {
        d.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
