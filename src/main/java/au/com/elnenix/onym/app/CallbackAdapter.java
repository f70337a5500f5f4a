/*
 * Adapts one target object to several callback interfaces. A dialog confirmation goes to an
 * OnymActivity, and a view command expands or collapses a bottom sheet through its drag handle.
 * setFocusable reaches a SearchBar or a dropdown's end icon, and commitContent turns content sent
 * by an input method into a payload for a view. Each method casts target to its own type, so an
 * adapter only works for the methods that match what it was built with; only setFocusable reads
 * kind.
 */
package au.com.elnenix.onym.app;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import au.com.elnenix.onym.app.view.OnymDiagCallback;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import command.ViewCommand;

public final class CallbackAdapter implements OnymDiagCallback, ViewCommand {
    // Selects which kind of target the callbacks work on
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // OnymDiagCallback
    @Override
    public void call() {
        ((OnymActivity) target).onDialogConfirmed();
    }

    @Override
    public boolean perform(View view) {
        // Returns the drag handle's own answer on whether the sheet could be expanded or
        // collapsed.
        return ((BottomSheetDragHandleView) target).expandOrCollapseBottomSheetIfPossible();
    }

    /**
     * kind 1 expects a SearchBar. Any other kind expects a DropdownMenuEndIconDelegate.
     */
    public void setFocusable(boolean focusable) {
        switch (kind) {
            case 1:
                ((SearchBar) target).setFocusableInTouchMode(focusable);
                return;
            default:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;
                TextView textView = delegate.autoCompleteTextView;
                // Only for a non-editable field.
                if (textView != null && textView.getInputType() == InputType.TYPE_NULL) {
                    // A focusable field hides the end icon from accessibility services, and a
                    // non-focusable one exposes it.
                    int importance = focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                    delegate.endIconView.setImportantForAccessibility(importance);
                }
                return;
        }
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        ContentInfoCompat.BuilderCompat builder;
        // Read once and used both for the permission check and for choosing the builder below.
        int versionSdk = Build.VERSION.SDK_INT;
        // From API 25, a flag asks for a read permission grant. If that request fails, nothing is
        // inserted and false is returned.
        if (versionSdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.mImpl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable platformInfo = (Parcelable) inputContentInfo.mImpl.getInputContentInfo();
            // The caller's bundle is copied rather than changed, and the platform content info is
            // then added under a fixed key that a receiver can read.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", platformInfo);
        }
        // A single clip item carries the content URI and is labelled with the content's
        // description.
        ClipData clip = new ClipData(inputContentInfo.mImpl.getDescription(), new ClipData.Item(inputContentInfo.mImpl.getContentUri()));
        // API 31+ uses the platform builder, older versions the compat one.
        if (versionSdk >= Build.VERSION_CODES.S) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            // The compat builder takes its clip and source through fields rather than through a
            // constructor.
            ContentInfoCompat.BuilderCompatImpl builderCompat = new ContentInfoCompat.BuilderCompatImpl();
            builder = builderCompat;
            builderCompat.mClip = clip;
            builderCompat.mSource = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(inputContentInfo.mImpl.getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat payload = builder.build();
        // performReceiveContent returns whatever the view did not consume; null means everything
        // was taken, and only then is true returned.
        return ViewCompat.performReceiveContent((View) target, payload) == null;
    }
}
