/*
 * Saves the application context statically in onCreate; AudioService, SettingsService and UiHelper
 * read it, so they need onCreate to have run.
 */
package au.com.elnenix.onym.app.module;

import android.app.Application;
import android.content.Context;

/** The application; keeps its context for the services. */
public class OnymApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
