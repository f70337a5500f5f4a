// Stand-in for the support library's font-loading callback (obfuscated name kept): a plain abstract
// callback that a font request reports to.
package android.support.v4.media.session;

import android.graphics.Typeface;

public abstract class h_2 {
    /** The font could not be retrieved; reason is the failure code. */
    public abstract void c0(int reason);

    /** The font was retrieved. */
    public abstract void d0(Typeface typeface, boolean fromCache);
}
