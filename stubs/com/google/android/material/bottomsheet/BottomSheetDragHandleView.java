// Stand-in for Material's BottomSheetDragHandleView: a plain View that toggles its sheet.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;

public class BottomSheetDragHandleView extends View {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragHandleView(Context context, BottomSheetBehavior behavior) {
        super(context);
        this.behavior = behavior;
    }

    /** Expands a collapsed sheet, else collapses it; false when there is no sheet. */
    public boolean expandOrCollapseBottomSheetIfPossible() {
        if (behavior == null) return false;
        // The stub has only two states; Material's handle can also step to half-expanded.
        behavior.setState(behavior.state == BottomSheetBehavior.STATE_COLLAPSED
                ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }
}
