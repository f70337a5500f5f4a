// Stand-in for AndroidX's ContentInfoCompat builder interface (obfuscated name kept).
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface d_2 {
    void c(Uri linkUri);

    void a(Bundle extras);

    g_2 j();
}
