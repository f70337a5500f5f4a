// Stand-in for AndroidX's ContentInfoCompat and its builders: wraps the platform's ContentInfo, and
// builds through the platform's builder on every API level.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class ContentInfoCompat {
    public final ContentInfo info;

    public ContentInfoCompat(ContentInfo info) {
        this.info = info;
    }

    /**
     * AndroidX's interface also declares setFlags; here flags always keep the platform builder's
     * default of 0.
     */
    public interface BuilderCompat {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    /** The builder before API 31. */
    public static class BuilderCompatImpl implements BuilderCompat {
        /**
         * AndroidX takes clip and source in the constructor; here they are public fields set
         * directly.
         */
        public ClipData mClip;
        public int mSource;
        public Uri mLinkUri;
        public Bundle mExtras;

        @Override
        public void setLinkUri(Uri linkUri) {
            mLinkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            mExtras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            final BuilderCompat31Impl builder = new BuilderCompat31Impl(mClip, mSource);
            builder.setLinkUri(mLinkUri);
            builder.setExtras(mExtras);
            return builder.build();
        }
    }

    /** The builder from API 31: hands on to the platform's ContentInfo.Builder. */
    public static class BuilderCompat31Impl implements BuilderCompat {
        public final ContentInfo.Builder mPlatformBuilder;

        public BuilderCompat31Impl(ClipData clip, int source) {
            mPlatformBuilder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            mPlatformBuilder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            mPlatformBuilder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(mPlatformBuilder.build());
        }
    }
}
