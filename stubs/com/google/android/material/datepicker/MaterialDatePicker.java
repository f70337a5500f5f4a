// Stand-in for Material's MaterialDatePicker: switches between calendar and text input.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    public static final int INPUT_MODE_CALENDAR = 0;
    public static final int INPUT_MODE_TEXT = 1;

    public int inputMode = INPUT_MODE_CALENDAR;

    /** The header toggle's action: the other input mode. */
    public void toggleInputMode() {
        // Only the field flips here; Material also swaps the shown input view.
        inputMode = inputMode == INPUT_MODE_CALENDAR ? INPUT_MODE_TEXT : INPUT_MODE_CALENDAR;
    }
}
