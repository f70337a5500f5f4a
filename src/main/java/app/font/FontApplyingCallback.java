package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.media.session.h_2;
import android.text.TextPaint;

public final class FontApplyingCallback extends h_2 {
    public final TypefaceApplier mApplier;
    public final Context mContext;
    public final TextPaint mPaint;
    public final h_2 mDelegate;

    public FontApplyingCallback(TypefaceApplier applier, Context context, TextPaint textPaint,
                         h_2 delegate) {
        mApplier = applier;
        mContext = context;
        mPaint = textPaint;
        mDelegate = delegate;
    }

    @Override public final void c0(int i) {
        // Forwarded unchanged; mPaint is left as it is.
        mDelegate.c0(i);
    }

    @Override public final void d0(Typeface typeface, boolean b) {
        // The paint is updated before mDelegate is told, so the delegate sees it already changed.
        mApplier.applyTypeface(mContext, mPaint, typeface);
        mDelegate.d0(typeface, b);
    }
}
