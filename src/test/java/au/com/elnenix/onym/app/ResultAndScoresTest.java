/*
 * Checks that the result screen shows and stores the score of SessionService.currentResult, and
 * that the score screen lists stored scores with the highest total first. showResult builds a
 * fixed result and runs the screen through a pause and resume; cell reads one table cell. The
 * empty-table test expects no score to be stored when it starts.
 */
package au.com.elnenix.onym.app;

import static au.com.elnenix.onym.app.GameTest.assertStarted;
import static au.com.elnenix.onym.app.GameTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import au.com.elnenix.onym.app.model.Result;
import au.com.elnenix.onym.app.service.SessionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The result screen stores each game's score; the score table lists them best first. */
@RunWith(RobolectricTestRunner.class)
public class ResultAndScoresTest {

    /**
     * Every result has 3 right and 7 wrong answers, 10 in all, and takes 95000 ms, so only the
     * total differs between calls.
     */
    private static ResultActivity showResult(final long points, final long bonus) {
        final Result result = new Result();
        result.correctCount = 3;
        result.wrongCount = 7;
        result.score.points = points;
        result.score.bonus = bonus;
        result.score.elapsedTime = 95000L;
        SessionService.currentResult = result;
        // Resumed again, as when the screen is turned off and on; the score is still stored once.
        return Robolectric.buildActivity(ResultActivity.class).setup().pause().resume().get();
    }

    private static String cell(final TableLayout table, final int row, final int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void resultsAreShownStoredAndListedBestFirst() {
        final ResultActivity first = showResult(60, 12);
        // 60 points plus a bonus of 12 give 72, and 95000 ms is 1 min 35 s.
        assertEquals("72", text(first, R.id.result_score_total));
        assertEquals("01:35", text(first, R.id.result_time));
        assertEquals("10", text(first, R.id.result_questions_total));
        first.findViewById(R.id.action_next).performClick();
        assertStarted(StartActivity.class, first);
        showResult(100, 5);
        // The totals stored are now 72, 105 and 21.
        showResult(20, 1);

        final ScoresActivity scores = Robolectric.buildActivity(ScoresActivity.class).setup().get();
        assertEquals(View.GONE, scores.findViewById(R.id.scores_empty).getVisibility());
        final TableLayout table = scores.findViewById(R.id.tl_scores);
        // Two rows come before the scores, then one per stored game. 105 is in row 2, 72 in row 3,
        // and 21 is ranked #3, with the shared 95 s shown with hours.
        assertEquals(2 + 3, table.getChildCount());
        assertEquals("105", cell(table, 2, 1));
        assertEquals("72", cell(table, 3, 1));
        assertEquals("#3", cell(table, 4, 0));
        assertEquals("00:01:35", cell(table, 4, 2));
    }

    @Test
    public void withoutScoresTheMessageShowsAndUpReturnsToStart() {
        final ScoresActivity scores = Robolectric.buildActivity(ScoresActivity.class).setup().get();
        assertEquals(View.VISIBLE, scores.findViewById(R.id.scores_empty).getVisibility());
        assertEquals(View.GONE, scores.findViewById(R.id.scores_shown).getVisibility());
        assertTrue((scores.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(scores.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(StartActivity.class.getName(), scores.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void aResultScreenWithoutAResultReturnsToStart() {
        // With no result to show, the screen goes straight back to the start screen.
        SessionService.currentResult = null;
        assertStarted(StartActivity.class, Robolectric.buildActivity(ResultActivity.class).setup().get());
    }
}
