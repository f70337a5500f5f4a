/*
 * Implemented by whatever runs when a dialog choice is confirmed; call takes no arguments.
 */
package au.com.elnenix.onym.app.view;

/** Called when a dialog's choice is confirmed. */
public interface OnymDiagCallback {
    void call();
}
