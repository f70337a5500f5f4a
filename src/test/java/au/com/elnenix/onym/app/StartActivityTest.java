/*
 * Launches the app from the launch intent the package manager gives for its own package, so the
 * manifest's launcher entry must resolve to StartActivity. Native graphics mode makes drawing the
 * laid-out decor view produce real pixels, which are written as a PNG. The working directory must
 * hold a target folder, or opening the file throws.
 */
package au.com.elnenix.onym.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start screen, launched as a phone's launcher does; its picture goes to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    private static Activity launch() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // The class named by the intent is loaded by reflection, and asSubclass throws
        // ClassCastException if it is not an Activity. The intent is passed on as the one that
        // started the screen.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static Class<?> clickOpens(final Activity activity, final int buttonId) throws Exception {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so clicks made one after another
        // each read their own.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenShowsItsButtonsAndOpensOptionsAndScores() throws Exception {
        final Activity activity = launch();
        assertEquals(StartActivity.class, activity.getClass());
        assertEquals("Options", ((Button) activity.findViewById(R.id.btn_options)).getText().toString());
        assertEquals("Scores", ((Button) activity.findViewById(R.id.btn_scores)).getText().toString());
        assertEquals("Exit", ((Button) activity.findViewById(R.id.btn_exit)).getText().toString());

        final View decor = activity.getWindow().getDecorView();
        final Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(OptionsActivity.class, clickOpens(activity, R.id.btn_options));
        assertEquals(ScoresActivity.class, clickOpens(activity, R.id.btn_scores));
    }

    @Test
    public void exitAndBackCloseTheApp() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());

        activity = launch();
        // Back on the start screen finishes it, as the Exit button does.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
