// Stand-in for AndroidX's ContentInfoCompat (obfuscated name kept): wraps the platform's ContentInfo.
package androidx.core.view;

import android.view.ContentInfo;

public class g_2 {
    public final ContentInfo info;

    public g_2(ContentInfo info) {
        this.info = info;
    }
}
