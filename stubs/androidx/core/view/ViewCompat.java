// Stand-in for AndroidX's ViewCompat.
package androidx.core.view;

import android.view.ContentInfo;
import android.view.View;

public class ViewCompat {
    /** Hands the content to the view; returns what the view left, or null. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat content) {
        // Unlike AndroidX, this calls the platform method below API 31 too.
        final ContentInfo rest = view.performReceiveContent(content.info);
        return rest == null ? null : new ContentInfoCompat(rest);
    }
}
