/*
 * Shows the stored high scores as a table. Each time the screen resumes, it reads the score string
 * from the default shared preferences, parses and sorts it through ScoreService and Score, and
 * rebuilds the table from scratch. The table has two header rows, then one row per score with
 * rank, total, play time and date. When the list is empty, the table area is hidden and the empty
 * message is shown instead. The home item and back both play feedback before leaving.
 */
package au.com.elnenix.onym.app;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import au.com.elnenix.onym.app.model.Score;
import au.com.elnenix.onym.app.module.OnymApplication;
import au.com.elnenix.onym.app.service.AudioService;
import au.com.elnenix.onym.app.service.ScoreService;
import au.com.elnenix.onym.app.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

public class ScoresActivity extends BaseActivity {

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scores);

        UiHelper.initWindow(this);

        // getActionBar can return null, for example with a theme that has no action bar, so up
        // navigation is only enabled when one exists.
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        UiHelper.initContent(this);
    }

    /**
     * Menu is shown without items
     *
     * @see Activity#onCreateOptionsMenu(Menu)
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }

    /**
     * Navigate up on home item
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AudioService.playFeedback();
                // Goes up to the declared parent activity rather than simply finishing.
                navigateUpTo(getParentActivityIntent());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Show content when get focus event fired
     *
     * @see Activity#onPostResume()
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        // Get data from settings
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(OnymApplication.context);
        ArrayList<Score> sc = ScoreService.parseScores(preferences != null
                ? preferences.getString("pref_score_data", null) : null);

        TableLayout tlScores = (TableLayout) findViewById(R.id.tl_scores);
        // Cleared on every resume, so returning to the screen does not append a second copy of the
        // rows.
        tlScores.removeAllViews();
        if (sc.size() > 0) {

            // Sort scores
            Collections.sort(sc);

            findViewById(R.id.scores_shown).setVisibility(View.VISIBLE);
            findViewById(R.id.scores_empty).setVisibility(View.GONE);

            // Inflate header
            tlScores.addView(getLayoutInflater().inflate(R.layout.scores_title, null));
            tlScores.addView(getLayoutInflater().inflate(R.layout.scores_columns, null));

            // Fill score rows
            for (int i = 0; i < sc.size(); i++) {
                // The rank is i + 1 on the sorted list, so the first entry in sort order is shown
                // as #1.
                Score s = sc.get(i);

                // The date uses the device time zone. The elapsed time is formatted in GMT, so a
                // duration in milliseconds reads as hours, minutes and seconds with no zone
                // offset: 83000 ms shows as 00:01:23.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yy HH:mm");
                dateFormat.setTimeZone(TimeZone.getDefault());
                final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

                // Create row
                TableRow trTopScore = new TableRow(this);
                trTopScore.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 0));

                // Populate row
                trTopScore.addView(createCell("#" + (i + 1), R.color.score_cell));
                // The total is points plus bonus, wrapped in bold tags that createCell turns into
                // styled text.
                trTopScore.addView(createCell("<b>" + (s.points + s.bonus) + "</b>", R.color.score_total));
                trTopScore.addView(createCell(timeFormat.format(new Date(s.elapsedTime)) + "", R.color.score_cell));
                trTopScore.addView(createCell(dateFormat.format(new Date(s.timestamp)) + "", R.color.score_cell));
                tlScores.addView(trTopScore);
            }
        } else {
            // Set empty message
            findViewById(R.id.scores_shown).setVisibility(View.GONE);
            findViewById(R.id.scores_empty).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Inflate single table cell
     *
     * @param text  Cell text
     * @param color Color resource id, or -1 to keep the default color
     * @return inflated text view
     */
    public final TextView createCell(final String text, final int color) {
        TextView tvTopItem = (TextView) getLayoutInflater().inflate(R.layout.score_cell, null);
        // The text goes through Html.fromHtml, so markup in it, such as the bold total, is
        // rendered rather than shown literally.
        tvTopItem.setText(Html.fromHtml(text));
        if (color != -1) {
            tvTopItem.setTextColor(OnymApplication.context.getResources().getColor(color));
        }

        return tvTopItem;
    }

    /**
     * Handle back button event
     */
    @Override
    public final void onBackPressed() {
        AudioService.playFeedback();
        super.onBackPressed();
    }
}
