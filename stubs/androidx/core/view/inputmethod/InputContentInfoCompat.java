// Stand-in for AndroidX's InputContentInfoCompat: hands on to the platform's InputContentInfo.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContentInfoCompat {
    public final InputContentInfoCompatApi25Impl mImpl;

    /**
     * AndroidX wraps a platform object through its static wrap method and uses it only from API
     * 25.
     */
    public InputContentInfoCompat(InputContentInfo info) {
        mImpl = new InputContentInfoCompatApi25Impl(info);
    }

    public static class InputContentInfoCompatApi25Impl {
        public final InputContentInfo mObject;

        public InputContentInfoCompatApi25Impl(InputContentInfo info) {
            mObject = info;
        }

        public ClipDescription getDescription() {
            return mObject.getDescription();
        }

        public void requestPermission() {
            mObject.requestPermission();
        }

        public Uri getLinkUri() {
            return mObject.getLinkUri();
        }

        public Object getInputContentInfo() {
            return mObject;
        }

        public Uri getContentUri() {
            return mObject.getContentUri();
        }
    }
}
