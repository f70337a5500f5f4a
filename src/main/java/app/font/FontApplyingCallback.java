/*
 * Wraps another font callback. On success it first applies the typeface to the stored TextPaint
 * through the TypefaceApplier, using the stored context, and then forwards the result; a failure
 * goes straight to the delegate.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontApplyingCallback extends TextAppearanceFontCallback {
    public final TypefaceApplier mApplier;
    public final Context mContext;
    public final TextPaint mPaint;
    public final TextAppearanceFontCallback mDelegate;

    public FontApplyingCallback(TypefaceApplier applier, Context context, TextPaint textPaint,
                         TextAppearanceFontCallback delegate) {
        mApplier = applier;
        mContext = context;
        mPaint = textPaint;
        mDelegate = delegate;
    }

    @Override public final void onFontRetrievalFailed(int reason) {
        mDelegate.onFontRetrievalFailed(reason);
    }

    @Override public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // Applying before delegating means the paint already carries the new typeface when the
        // delegate runs.
        mApplier.applyTypeface(mContext, mPaint, typeface);
        mDelegate.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
