// Stand-in for Material's TextAppearanceFontCallback: a plain abstract callback that a font request
// reports to.
package com.google.android.material.resources;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    /** The font could not be retrieved; reason is the failure code. */
    public abstract void onFontRetrievalFailed(int reason);

    /** The font was retrieved. */
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);
}
