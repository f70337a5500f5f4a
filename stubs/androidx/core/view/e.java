// Stand-in for AndroidX's ContentInfoCompat builder before API 31 (obfuscated name kept): builds
// through the platform's builder as well.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.b_2;

public class e implements d_2 {
    public ClipData g;
    public int h;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void c(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void a(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public g_2 j() {
        final b_2 builder = new b_2(g, h);
        builder.c(linkUri);
        builder.a(extras);
        return builder.j();
    }
}
