package au.com.elnenix.onym.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.Menu;

import au.com.elnenix.onym.app.model.Result;
import au.com.elnenix.onym.app.model.Score;
import au.com.elnenix.onym.app.module.OnymApplication;
import au.com.elnenix.onym.app.service.AudioService;
import au.com.elnenix.onym.app.service.ScoreService;
import au.com.elnenix.onym.app.service.SessionService;
import au.com.elnenix.onym.app.util.UiHelper;

import java.util.ArrayList;

/**
 * Screen shown after a game. It displays the session result and appends that result's score to the
 * stored score list once.
 */
public class ResultActivity extends BaseActivity {
    public static final int ZERO_CODE = 0;

    public Result res;

    /** The result whose score was stored last; a screen resumed or made again stores it once. */
    private static Result storedResult;

    /**
     * Handle back button event
     */
    @Override
    public final void onBackPressed() {
        AudioService.playFeedback();
        super.onBackPressed();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        UiHelper.initWindow(this);

        UiHelper.initContent(this);

        findViewById(R.id.action_next).setOnClickListener(new ActionClickListener(0, this));

        UiHelper.styleButton(findViewById(R.id.action_next), R.dimen.button_text);

        // The result is read once here. onPostResume returns to the start screen when it is null.
        res = SessionService.currentResult;
    }

    /**
     * Set all available session data
     *
     * @see Activity#onPostResume()
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        // Check session data are available before using
        if (res != null) {
            // Set result
            UiHelper.setText(this, R.id.result_score_total, "" + (res.score.points + res.score.bonus));
            UiHelper.setText(this, R.id.result_score_correct, "" + res.score.points);
            UiHelper.setText(this, R.id.result_score_lucky, "" + res.score.bonus);
            UiHelper.setText(this, R.id.result_questions_correct, "" + res.correctCount);
            UiHelper.setText(this, R.id.result_questions_total, "" + (res.wrongCount + res.correctCount));
            UiHelper.setText(this, R.id.result_luckies_total, "" + res.bonusCount);
            // Total seconds divided by ten, rounded up, e.g. elapsedTime 95000 ms gives ceil(9.5)
            // = 10 s.
            UiHelper.setText(this, R.id.result_avg_time, DateUtils.formatElapsedTime((long) Math.ceil(res.score.elapsedTime / 1000.0 / 10.0)) + "");
            UiHelper.setText(this, R.id.result_time, DateUtils.formatElapsedTime(res.score.elapsedTime / 1000L) + "");

            // Append current score to the stored scores, once for each result
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(OnymApplication.context);
            // Null preferences pass null to parseScores. The returned list must be non-null and
            // mutable because the current score is added to it next.
            ArrayList<Score> sc = ScoreService.parseScores(preferences != null ? preferences.getString("pref_score_data", null) : null);
            if (storedResult != res) {
                sc.add(res.score);
                storedResult = res;
            }

            // Serialise scores as "points@timestamp@elapsed@bonus" entries separated by "%"
            final StringBuilder builder = new StringBuilder("");
            for (Score s : sc) {
                // A null entry is written as empty text, but it still gets a separator.
                builder.append(s != null
                        ? String.format("%d%s%d%s%d%s%d", s.points, "@", s.timestamp, "@",
                        s.elapsedTime, "@", s.bonus) : "");
                // With two or more scores every entry, including the last, is followed by "%". A
                // single score has none. parseScores has to accept both forms.
                if (sc.size() - 1 > 0) {
                    builder.append("%");
                }
            }

            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(OnymApplication.context).edit();
            editor.putString("pref_score_data", builder.toString());
            // commit writes synchronously, so the stored list is updated before this method
            // returns.
            editor.commit();
        } else {
            // No session result: return to the start screen
            AudioService.playFeedback();
            // Without a session result there is nothing to show or store.
            final Intent intent = new Intent(this, StartActivity.class);
            this.startActivity(intent);
            this.finish();
        }
    }

    /**
     * There is no menu
     *
     * @see Activity#onCreateOptionsMenu(Menu)
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        return false;
    }
}
