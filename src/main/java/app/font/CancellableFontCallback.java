/*
 * Passes a font load result on to a TypefaceTarget unless mCancelled has been set. A retrieved
 * typeface is forwarded as is, and on failure the fallback typeface given at construction is
 * applied instead.
 */
package app.font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import typeface.TypefaceTarget;

public final class CancellableFontCallback extends TextAppearanceFontCallback {
    public final TypefaceTarget mCallback;
    public final Typeface mTypeface;
    public boolean mCancelled;

    public CancellableFontCallback(TypefaceTarget callback, Typeface typeface) {
        mTypeface = typeface;
        mCallback = callback;
    }

    @Override public final void onFontRetrievalFailed(int reason) {
        if (!mCancelled) mCallback.apply(mTypeface);
    }

    @Override public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!mCancelled) mCallback.apply(typeface);
    }

}
