/*
 * Static helpers that each screen calls in onCreate after setContentView, plus text helpers that
 * look views up by id.
 */
package au.com.elnenix.onym.app.util;

import android.app.Activity;
import android.media.AudioManager;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import au.com.elnenix.onym.app.module.OnymApplication;

/** What the screens share. */
public class UiHelper {

    /** Keeps the screen on while a screen of the game shows. */
    public static void initWindow(final Activity activity) {
        // The flag holds only while this activity's window is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The volume keys set the volume of the game's sounds. */
    public static void initContent(final Activity activity) {
        // While this activity is in front, the volume keys adjust STREAM_MUSIC.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Sets the button's text size to the dimension. */
    public static void styleButton(final View button, final int dimenId) {
        ((TextView) button).setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getResources().getDimension(dimenId));
    }

    /**
     * The view must be a TextView or a subclass such as Button, or the cast throws; an id not in
     * the layout gives null and the call throws.
     */
    public static void setText(final Activity activity, final int id, final String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String format(final int stringId, final Object... args) {
        // args fill the string's format placeholders, as audio_options uses them.
        return OnymApplication.context.getString(stringId, args);
    }
}
