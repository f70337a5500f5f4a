// Stand-in for Material's date picker (obfuscated name kept): switches between calendar and text input.
package com.google.android.material.datepicker;

public class o_2 {
    public static final int INPUT_MODE_CALENDAR = 0;
    public static final int INPUT_MODE_TEXT = 1;

    public int inputMode = INPUT_MODE_CALENDAR;

    /** The header toggle's action: the other input mode. */
    public void I() {
        inputMode = inputMode == INPUT_MODE_CALENDAR ? INPUT_MODE_TEXT : INPUT_MODE_CALENDAR;
    }
}
