// Stand-in for Material's BottomSheetBehavior: holds the sheet's state, no layout or animation.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public int state = STATE_COLLAPSED;

    /** Sets the sheet's state. */
    public void setState(int state) {
        // There is no check here; Material rejects the dragging and settling states.
        this.state = state;
    }
}
