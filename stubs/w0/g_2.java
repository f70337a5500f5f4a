// Stand-in for AndroidX's input content info implementation (obfuscated name kept): hands on to the
// platform's InputContentInfo.
package w0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class g_2 {
    public final InputContentInfo info;

    public g_2(InputContentInfo info) {
        this.info = info;
    }

    public ClipDescription a() {
        return info.getDescription();
    }

    public void b() {
        info.requestPermission();
    }

    public Uri e() {
        return info.getLinkUri();
    }

    public Object f() {
        return info;
    }

    public Uri g() {
        return info.getContentUri();
    }
}
