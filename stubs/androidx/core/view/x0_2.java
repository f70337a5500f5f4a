// Stand-in for AndroidX's ViewCompat (obfuscated name kept).
package androidx.core.view;

import android.view.ContentInfo;
import android.view.View;

public class x0_2 {
    /** Hands the content to the view; returns what the view left, or null. */
    public static g_2 n(View view, g_2 content) {
        final ContentInfo rest = view.performReceiveContent(content.info);
        return rest == null ? null : new g_2(rest);
    }
}
