// Stand-in for AndroidX's drag-handle accessibility command interface (obfuscated name kept).
package s0;

import android.view.View;

public interface t_2 {
    boolean i(View view);
}
