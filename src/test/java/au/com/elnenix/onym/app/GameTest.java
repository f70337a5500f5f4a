/*
 * Drives the game's screens under Robolectric, from options through loading and the question
 * screen to the result and start screens. After each click it checks which screen was started next
 * and that the old one is finishing. startGame sets up the loading screen first, which builds the
 * session in SessionService before the game screen is set up. answer picks a button by comparing
 * its text with the session's current word. Tests read and set static state in SessionService,
 * AudioService, SettingsService and AudioUtil directly.
 */
package au.com.elnenix.onym.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import alert.PopupDialog;

import au.com.elnenix.onym.app.service.AudioService;
import au.com.elnenix.onym.app.service.GameSession;
import au.com.elnenix.onym.app.service.SessionService;
import au.com.elnenix.onym.app.service.SettingsService;
import au.com.elnenix.onym.app.util.AudioUtil;
import au.com.elnenix.onym.core.model.Onym;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** Options, loading, the game screen and its quit dialog, as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    static String text(final Activity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * If nothing was started, getNextStartedActivity gives null, and this fails with a
     * NullPointerException rather than an assertion message.
     */
    static void assertStarted(final Class<?> screen, final Activity activity) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static OnymActivity startGame() {
        Robolectric.buildActivity(LoadActivity.class).setup();
        return Robolectric.buildActivity(OnymActivity.class).setup().get();
    }

    /** Clicks the answer button showing the word, or a wrong one. */
    static void answer(final OnymActivity game, final boolean right) {
        for (final int id : new int[] {R.id.answer_1, R.id.answer_2, R.id.answer_3, R.id.answer_4}) {
            // Comparing with right picks the first button that fits: with right true, the one
            // whose text equals session.word.question; with right false, the first that differs.
            // So answer_1 is skipped only when it shows the question, and if no button fits,
            // nothing is clicked.
            if (text(game, id).equals(game.session.word.question) == right) {
                game.findViewById(id).performClick();
                return;
            }
        }
    }

    @Test
    public void optionsShowTheStoredChoicesStartStoresThemAndBackReturns() {
        // Only the sound choice is stored beforehand; the vibration box must show checked without
        // this test storing anything for it.
        SettingsService.putBoolean("pref_last_game_sound", false);
        final OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        final CheckBox sound = options.findViewById(R.id.cb_sound);
        assertFalse(sound.isChecked());
        assertTrue(((CheckBox) options.findViewById(R.id.cb_vibration)).isChecked());

        sound.setChecked(true);
        options.findViewById(R.id.btn_start).performClick();
        // Start both saves the box into settings and copies it into AudioService.soundEnabled.
        assertTrue(SettingsService.getBoolean("pref_last_game_sound") && AudioService.soundEnabled);
        assertStarted(LoadActivity.class, options);

        final OptionsActivity other = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        other.showError();
        assertEquals(View.VISIBLE, other.findViewById(R.id.options_error).getVisibility());
        other.findViewById(R.id.btn_back).performClick();
        assertStarted(StartActivity.class, other);
    }

    @Test
    public void loadingBuildsTenQuestionsAndStartsTheGame() {
        final LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertStarted(OnymActivity.class, load);
        final GameSession session = SessionService.currentSession;
        assertEquals(10, session.gameData.onyms.size());
        // onyms is read as plain Objects and cast; each question must be among its own onym's
        // words, so that one answer button can be right.
        for (final Object o : session.gameData.onyms) {
            assertTrue(((Onym) o).words.contains(((Onym) o).question));
        }
    }

    @Test
    public void aRightAnswerScoresAndARunOutTimeCountsOnceAsWrong() {
        final OnymActivity game = startGame();
        final Onym onym = game.session.word;
        assertEquals(onym.type.getDesc(), text(game, R.id.onym_type));
        assertEquals(onym.answer, text(game, R.id.onym_word));
        // Comparing sets lets the four buttons show the words in any order, as long as every word
        // is shown.
        assertEquals(new HashSet<>(onym.words), new HashSet<>(Arrays.asList(text(game, R.id.answer_1),
                text(game, R.id.answer_2), text(game, R.id.answer_3), text(game, R.id.answer_4))));

        answer(game, true);
        assertEquals("Right!", text(game, R.id.result_title));
        assertFalse(game.findViewById(R.id.answer_1).isEnabled());
        assertEquals(View.VISIBLE, game.findViewById(R.id.result_panel).getVisibility());
        final long bonus = game.session.result.score.bonus;
        // The score's bonus must be positive and equal the session's timeBonus; with points fixed
        // at 20, a bonus of 12 would show a total of 32.
        assertTrue(bonus > 0 && bonus == game.session.timeBonus);
        assertEquals(20, game.session.result.score.points);
        assertEquals(String.valueOf(20 + bonus), text(game, R.id.totals_total));
        assertEquals("100%", text(game, R.id.totals_ok_p));
        assertEquals("0%", text(game, R.id.totals_wrong_p));

        game.findViewById(R.id.btn_next).performClick();
        assertTrue(game.findViewById(R.id.answer_1).isEnabled());
        // Main-looper time is advanced 16 s twice, 32 s in all, without answering. The countdown
        // reaches 0 within that time, yet wrongCount must stay 1, so a run-out counts once however
        // long the screen then waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(1, game.session.result.wrongCount);
        assertEquals(1, game.session.result.correctCount);
        assertEquals("Wrong!", text(game, R.id.result_title));
        assertEquals("0", text(game, R.id.countdown));
        assertEquals("50%", text(game, R.id.totals_wrong_p));
    }

    @Test
    public void afterTheTenthQuestionTheResultShows() {
        final OnymActivity game = startGame();
        // Even i answers right and odd i wrong, five of each; the tenth Next click ends the game
        // instead of showing an eleventh question.
        for (int i = 0; i < 10; i++) {
            answer(game, i % 2 == 0);
            game.findViewById(R.id.btn_next).performClick();
        }
        // The game hands its own result object, stamped with a time, to SessionService for the
        // result screen.
        assertSame(game.session.result, SessionService.currentResult);
        assertEquals(5, SessionService.currentResult.wrongCount);
        assertTrue(SessionService.currentResult.score.timestamp > 0);
        assertStarted(ResultActivity.class, game);
    }

    @Test
    public void theAudioToggleStepsThroughTheFourPairs() {
        final OnymActivity game = startGame();
        final Button toggle = game.findViewById(R.id.btn_audio);
        assertEquals("Sound on, vibration on", toggle.getText().toString());
        final String[] pairs = {"Sound on, vibration off", "Sound off, vibration on", "Sound off, vibration off", "Sound on, vibration on"};
        for (final String pair : pairs) {
            toggle.performClick();
            assertEquals(pair, toggle.getText().toString());
        }
        // A fifth click lands on the first pair again, and the AudioService flags must agree with
        // that label: sound on, vibration off.
        toggle.performClick();
        assertTrue(AudioService.soundEnabled && !AudioService.vibrationEnabled);
    }

    @Test
    public void quittingThroughTheDialogEndsTheGame() {
        final OnymActivity game = startGame();
        answer(game, false);
        game.findViewById(R.id.btn_quit).performClick();
        final PopupDialog dialog = (PopupDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Quit the game?", dialog.controller.titleView.getText().toString());
        final ListView list = dialog.controller.listView;
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 of the two items quits: the dialog closes and the start screen opens.
        list.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        assertStarted(StartActivity.class, game);
    }

    @Test
    public void answersPlayTheirSoundAndFeedbackVibratesWhenChosen() {
        final Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        // playFeedback vibrates only while vibrationEnabled is set; with it on, the vibrator
        // shadow records 30 ms.
        AudioService.vibrationEnabled = false;
        AudioService.playFeedback();
        assertFalse(shadowOf(vibrator).isVibrating());
        AudioService.vibrationEnabled = true;
        AudioService.playFeedback();
        assertEquals(30, shadowOf(vibrator).getMilliseconds());

        // Clearing the pool makes the game screen create one, as it is read back non-null after
        // the wrong answer. The load of R.raw.wrong is reported done before checking that it was
        // played.
        AudioUtil.soundPool = null;
        answer(startGame(), false);
        shadowOf(AudioUtil.soundPool).notifyResourceLoaded(R.raw.wrong, true);
        assertTrue(shadowOf(AudioUtil.soundPool).wasResourcePlayed(R.raw.wrong));
    }
}
