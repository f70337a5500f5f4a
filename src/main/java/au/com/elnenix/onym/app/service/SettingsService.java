/*
 * Reads and writes boolean options by key in the default shared preferences of the application
 * context.
 */
package au.com.elnenix.onym.app.service;

import android.preference.PreferenceManager;

import au.com.elnenix.onym.app.module.OnymApplication;

/** The stored options, in the default shared preferences; an option not yet stored is on. */
public class SettingsService {

    public static boolean getBoolean(final String key) {
        return PreferenceManager.getDefaultSharedPreferences(OnymApplication.context).getBoolean(key, true);
    }

    public static void putBoolean(final String key, final boolean value) {
        // commit writes to storage before it returns, unlike apply.
        PreferenceManager.getDefaultSharedPreferences(OnymApplication.context).edit().putBoolean(key, value).commit();
    }
}
