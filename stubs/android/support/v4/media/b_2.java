// Stand-in for AndroidX's ContentInfoCompat builder from API 31 (obfuscated name kept): hands on to
// the platform's ContentInfo.Builder.
package android.support.v4.media;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.core.view.d_2;
import androidx.core.view.g_2;

public class b_2 implements d_2 {
    public final ContentInfo.Builder builder;

    public b_2(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void c(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void a(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public g_2 j() {
        return new g_2(builder.build());
    }
}
