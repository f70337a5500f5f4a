/*
 * Logs at error level with tag "Onym", the code as message and the throwable's stack trace.
 */
package au.com.elnenix.onym.app.util;

import android.util.Log;

/** Reports failures to the log under the code of the place they happened. */
public class ReportHelper {

    public static void report(final Throwable throwable, final String code) {
        Log.e("Onym", code, throwable);
    }
}
