/*
 * An options screen: shows the stored sound and vibration choices in two check boxes, an option
 * never stored showing checked, and wires Start and Back to OptionsClickListener with codes 0 and
 * 1.
 */
package au.com.elnenix.onym.app;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import au.com.elnenix.onym.app.service.SettingsService;
import au.com.elnenix.onym.app.util.UiHelper;

/**
 * Sound and vibration options of the next game, with buttons to start it or go back.
 */
public class OptionsActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        UiHelper.initWindow(this);

        UiHelper.initContent(this);

        // Show the options of the last game
        ((CheckBox) findViewById(R.id.cb_sound)).setChecked(SettingsService.getBoolean("pref_last_game_sound"));
        ((CheckBox) findViewById(R.id.cb_vibration)).setChecked(SettingsService.getBoolean("pref_last_game_vib"));

        // Start and Back share one listener class and are told apart by the code.
        findViewById(R.id.btn_start).setOnClickListener(new OptionsClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new OptionsClickListener(this, 1));
    }

    /**
     * Shows that the game could not be started.
     */
    public final void showError() {
        // Shows the options_error view; nothing on this screen hides it again.
        findViewById(R.id.options_error).setVisibility(View.VISIBLE);
    }
}
