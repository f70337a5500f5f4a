package au.com.elnenix.onym.app;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.e;
import androidx.core.view.x0_2;

import au.com.elnenix.onym.app.view.OnymDiagCallback;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import command.ViewCommand;

import o1.r_2;

import w0.g_2;

/**
 * kind only selects the target type in setFocusable. The other methods cast target to one fixed
 * type, so a mismatched target throws ClassCastException.
 */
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
        // Target must be a BottomSheetDragHandleView.
        return ((BottomSheetDragHandleView) target).expandOrCollapseBottomSheetIfPossible();
    }

    /**
     * kind 1 expects a SearchBar. Any other kind expects a DropdownMenuEndIconDelegate.
     */
    public void setFocusable(boolean focusable) {
        Object target = this.target;
        switch (kind) {
            case 1:
                ((SearchBar) target).setFocusableInTouchMode(focusable);
                return;
            default:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;
                TextView textView = delegate.autoCompleteTextView;
                // Only for a non-editable field (input type 0).
                if (textView != null && textView.getInputType() == 0) {
                    int importance = focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                    delegate.endIconView.setImportantForAccessibility(importance);
                }
                return;
        }
    }

    public boolean commitContent(r_2 inputContentInfo, int flags, Bundle opts) {
        androidx.core.view.d_2 result;
        int versionSdk = Build.VERSION.SDK_INT;
        // From API 25, bit 1 of flags asks for a read permission grant. If that request fails,
        // nothing is inserted and false is returned.
        if (versionSdk >= 25 && (flags & 1) != 0) {
            try {
                ((g_2) inputContentInfo.g).b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable linkUri = (Parcelable) ((g_2) inputContentInfo.g).f();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied, not modified.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", linkUri);
        }
        g_2 content;
        ClipData clip = new ClipData(((g_2) inputContentInfo.g).a(), new ClipData.Item((content = (g_2) inputContentInfo.g).g()));
        // API 31+ uses the platform builder, older versions the compat one. Source 2 marks the
        // content as coming from an input method.
        if (versionSdk >= 31) {
            result = new android.support.v4.media.b_2(clip, 2);
        } else {
            e builderCompat = new e();
            result = builderCompat;
            builderCompat.g = clip;
            builderCompat.h = 2;
        }
        result.c(content.e());
        result.a(opts);
        androidx.core.view.g_2 payload = result.j();
        // True only when the view consumed all of the content, leaving nothing over.
        return x0_2.n((View) target, payload) == null;
    }
}
