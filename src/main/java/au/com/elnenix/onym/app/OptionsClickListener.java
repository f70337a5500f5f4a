/*
 * Handles clicks on the options screen by mode: mode 0 saves the sound and vibration checkboxes
 * and goes on to load a game, and any other mode returns to the start screen. Both paths play
 * feedback and finish the options screen.
 */
package au.com.elnenix.onym.app;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import au.com.elnenix.onym.app.service.AudioService;
import au.com.elnenix.onym.app.service.SettingsService;
import au.com.elnenix.onym.app.util.ReportHelper;

public final class OptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final OptionsActivity activity;

    public OptionsClickListener(final OptionsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                try {
                    // Store chosen options and start loading the game
                    final boolean soundOption = ((CheckBox) activity.findViewById(R.id.cb_sound)).isChecked();
                    final boolean vibOption = ((CheckBox) activity.findViewById(R.id.cb_vibration)).isChecked();
                    SettingsService.putBoolean("pref_last_game_sound", soundOption);
                    SettingsService.putBoolean("pref_last_game_vib", vibOption);
                    // The choice is both stored under the last-game keys and copied into
                    // AudioService's flags.
                    AudioService.soundEnabled = soundOption;
                    AudioService.vibrationEnabled = vibOption;
                    AudioService.playFeedback();
                    activity.startActivity(new Intent(activity, LoadActivity.class));
                    activity.finish();
                } catch (Exception e) {
                    // Any failure in this block is reported under this tag, and the screen shows
                    // its error instead of moving on.
                    ReportHelper.report(e, "OA_oO");
                    activity.showError();
                }
                break;
            default:
                AudioService.playFeedback();
                activity.startActivity(new Intent(activity, StartActivity.class));
                activity.finish();
                break;
        }
    }
}
