/*
 * Sets up the start screen's three buttons. Options and scores open their screens on top of this
 * one, while exit, like the back key, closes every activity of this affinity with finishAffinity.
 * Each click plays feedback first.
 */
package au.com.elnenix.onym.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import au.com.elnenix.onym.app.service.AudioService;
import au.com.elnenix.onym.app.util.UiHelper;

public class StartActivity extends BaseActivity {

    public static final int ZERO_CODE = 0;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        UiHelper.initWindow(this);

        UiHelper.initContent(this);

        // Set click listener for options
        final Button btOptions = (Button) findViewById(R.id.btn_options);
        btOptions.setOnClickListener(new View.OnClickListener() {
            /*
             * (non-Javadoc)
             *
             * @see android.view.View.OnClickListener#onClick(android.view.View)
             */
            public void onClick(final View v) {
                AudioService.playFeedback();

                final Intent intent = new Intent(StartActivity.this, OptionsActivity.class);
                // The start screen is not finished, so it stays below the options screen.
                StartActivity.this.startActivity(intent);
            }
        });

        // Set click listener for Exit
        final Button btExit = (Button) findViewById(R.id.btn_exit);
        btExit.setOnClickListener(new View.OnClickListener() {
            /*
             * (non-Javadoc)
             *
             * @see android.view.View.OnClickListener#onClick(android.view.View)
             */
            public void onClick(final View v) {
                AudioService.playFeedback();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, not just the start screen.
                StartActivity.this.finishAffinity();
            }
        });

        // Set click listener for Scores
        final Button btScores = (Button) findViewById(R.id.btn_scores);
        btScores.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                AudioService.playFeedback();

                final Intent intent = new Intent(StartActivity.this, ScoresActivity.class);
                // Started without finishing, so pressing back on the scores screen lands here
                // again.
                StartActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * There is no menu
     *
     * @see android.app.Activity#onCreateOptionsMenu(Menu)
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false keeps any menu from being shown.
        return false;
    }

    /**
     * Handle back button event by closing the app
     */
    @Override
    public final void onBackPressed() {
        AudioService.playFeedback();
        // Back does the same as the exit button instead of the default finish of this one
        // activity.
        finishAffinity();
    }

}
