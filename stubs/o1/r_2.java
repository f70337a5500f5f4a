// Stand-in for AndroidX's InputContentInfoCompat (obfuscated name kept).
package o1;

import w0.g_2;

public class r_2 {
    public final g_2 g;

    public r_2(g_2 impl) {
        g = impl;
    }
}
