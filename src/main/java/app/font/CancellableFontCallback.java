package app.font;

import android.graphics.Typeface;
import android.support.v4.media.session.h_2;

import typeface.TypefaceTarget;

public final class CancellableFontCallback extends h_2 {
    public final TypefaceTarget mCallback;
    public final Typeface mTypeface;
    /**
     * Once true, neither override reaches mCallback.
     */
    public boolean mCancelled;

    public CancellableFontCallback(TypefaceTarget callback, Typeface typeface) {
        mTypeface = typeface;
        mCallback = callback;
    }

    @Override public final void c0(int i) {
        if (!mCancelled) mCallback.apply(mTypeface);
    }

    @Override public final void d0(Typeface typeface, boolean b) {
        // Applies the typeface passed in, not mTypeface.
        if (!mCancelled) mCallback.apply(typeface);
    }

}
