/*
 * Runs one game over the questions in SessionService.currentSession: showQuestion fills the word
 * and four shuffled answers and starts a CountDownTimer of session.timeLimit, and endRound closes
 * the round when time runs out or an answer forces it. GameClickListener objects route the buttons
 * back into the public methods here. onCreate must build the timer before showQuestion starts it.
 * After the last question the result is handed to ResultActivity through
 * SessionService.currentResult.
 */
package au.com.elnenix.onym.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import alert.ChoiceAdapter;
import alert.DialogParams;
import app.dialog.ConstraintStateSet;

import au.com.elnenix.onym.app.service.AudioService;
import au.com.elnenix.onym.app.service.GameSession;
import au.com.elnenix.onym.app.service.SessionService;
import au.com.elnenix.onym.app.service.SettingsService;
import au.com.elnenix.onym.app.util.UiHelper;
import au.com.elnenix.onym.core.model.Onym;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Game screen: each question shows a word and four answers against the clock, then the round's
 * result with Next and Quit.
 */
public class OnymActivity extends BaseActivity {

    /**
     * showQuestion fills exactly these four buttons, so every question needs at least four words.
     */
    private static final int[] ANSWER_IDS = {R.id.answer_1, R.id.answer_2, R.id.answer_3, R.id.answer_4};

    public GameSession session;

    /** Runs down the current question's time. */
    public CountDownTimer timer;

    /** Index of the current question. */
    private int index;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onym);

        UiHelper.initWindow(this);

        UiHelper.initContent(this);

        // Set by LoadActivity before this screen starts; this screen does not create a session
        // itself.
        session = SessionService.currentSession;
        for (final int id : ANSWER_IDS) {
            // All four answer buttons share the listener code 3, the same one endRound's posted
            // check uses.
            findViewById(id).setOnClickListener(new GameClickListener(this, 3));
        }
        findViewById(R.id.btn_next).setOnClickListener(new GameClickListener(this, 0));
        findViewById(R.id.btn_quit).setOnClickListener(new GameClickListener(this, 1));
        findViewById(R.id.btn_audio).setOnClickListener(new GameClickListener(this, 2));
        updateAudioOptions();

        // Ticks every 100 ms; the timer is made once and restarted by showQuestion for each
        // question.
        timer = new CountDownTimer(session.timeLimit, 100L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                // Adding 999 rounds up: 14050 ms left shows 15 and 999 ms shows 1; the bar gets
                // 100 * 14050 / 15000 = 93.
                UiHelper.setText(OnymActivity.this, R.id.countdown, String.valueOf((millisUntilFinished + 999L) / 1000L));
                ((ProgressBar) findViewById(R.id.progress_countdown)).setProgress((int) (100L * millisUntilFinished / session.timeLimit));
            }

            @Override
            public void onFinish() {
                // Time ran out; endRound adds the elapsed time and, if the question is still open,
                // posts the empty answer.
                endRound();
            }
        };
        showQuestion();
    }

    @Override
    protected final void onDestroy() {
        // Cancelled so no tick or finish reaches the views of a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Shows the current question and starts its time.
     */
    private void showQuestion() {
        // index picks the question; the list element is cast to Onym.
        session.word = (Onym) session.gameData.onyms.get(index);
        UiHelper.setText(this, R.id.onym_type, session.word.type.getDesc());
        UiHelper.setText(this, R.id.onym_word, session.word.answer);
        // A copy is shuffled, so the order in session.word.words stays as it was.
        final ArrayList<String> words = new ArrayList<String>(session.word.words);
        Collections.shuffle(words);
        for (int i = 0; i < ANSWER_IDS.length; i++) {
            UiHelper.setText(this, ANSWER_IDS[i], words.get(i));
        }
        // Unlocks the buttons that the previous round may have locked.
        lockAnswers(false);
        findViewById(R.id.result_panel).setVisibility(View.GONE);
        findViewById(R.id.question_panel).setVisibility(View.VISIBLE);
        // A nonzero startTime marks the question as open; endRound and its posted check test it.
        session.startTime = System.currentTimeMillis();
        // start runs the time again from the full timeLimit.
        timer.start();
    }

    /**
     * The question's time stops, when it runs out or when an answer forces it, and the round result
     * shows. Time that ran out counts as an empty answer; an answer given now sets startTime to 0
     * before the posted check runs, so each question counts once.
     */
    private void endRound() {
        if (session.startTime != 0) {
            // Elapsed time adds up over the game: shown at 1000 and ended at 16000 adds 15000.
            session.result.score.elapsedTime += System.currentTimeMillis() - session.startTime;
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (session.startTime != 0) {
                        session.startTime = 0;
                        // startTime is zeroed before the call so the question counts once; the
                        // call passes a new Button that has no text.
                        new GameClickListener(OnymActivity.this, 3).onClick(new Button(OnymActivity.this));
                    }
                }
            });
        }
        // The result panel replaces the question panel whichever way the round ended.
        findViewById(R.id.question_panel).setVisibility(View.GONE);
        findViewById(R.id.result_panel).setVisibility(View.VISIBLE);
    }

    /**
     * Next: the next question, or after the last the result screen.
     */
    public final void handlePrimaryAction() {
        AudioService.playFeedback();
        // Pre-increment: with 10 questions, index 9 becomes 10, which is not less than 10, so the
        // game ends.
        if (++index < session.gameData.onyms.size()) {
            showQuestion();
        } else {
            // The end time is stamped once, when the last question is left.
            session.result.score.timestamp = System.currentTimeMillis();
            SessionService.currentResult = session.result;
            startActivity(new Intent(this, ResultActivity.class));
            // Finishing means Back from the result screen does not return to a played game.
            finish();
        }
    }

    /**
     * Quit: asks whether to end the game.
     */
    public final void handleSecondaryAction() {
        AudioService.playFeedback();
        // The builder's target is cast to DialogParams and filled before createDialog builds the
        // dialog.
        final ConstraintStateSet builder = new ConstraintStateSet(this);
        final DialogParams params = (DialogParams) builder.target;
        params.title = getString(R.string.quit_title);
        params.adapter = new ChoiceAdapter(this, android.R.layout.select_dialog_item, android.R.id.text1,
                getResources().getTextArray(R.array.quit_choices));
        // which is the chosen row's position; only row 0 of quit_choices acts, the other rows do
        // nothing here.
        params.onClickListener = (dialog, which) -> {
            if (which == 0) {
                new CallbackAdapter(0, this).call();
            }
        };
        builder.createDialog().show();
    }

    /**
     * The game is quit: back to the start screen.
     */
    public final void onDialogConfirmed() {
        // Finishing ends this screen, so the quit game cannot be returned to with Back.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    /**
     * Turns the answer buttons off, or on again.
     */
    public final void lockAnswers(final boolean lock) {
        for (final int id : ANSWER_IDS) {
            // Enabled is the opposite of lock, so false turns every answer back on.
            findViewById(id).setEnabled(!lock);
        }
    }

    /**
     * Shows value as a share of total in the text and the bar.
     */
    public final void updateProgress(final int textId, final int barId, final int value, final int total) {
        // Integer division truncates: 2 of 3 gives 66; total must not be 0, or the division
        // throws.
        final int percent = 100 * value / total;
        UiHelper.setText(this, textId, percent + "%");
        ((ProgressBar) findViewById(barId)).setProgress(percent);
    }

    /**
     * Takes the stored sound and vibration options and shows them on their toggle.
     */
    public final void updateAudioOptions() {
        // Read from storage each time, so the toggle shows what is stored; an option never stored
        // counts as on.
        AudioService.soundEnabled = SettingsService.getBoolean("pref_last_game_sound");
        AudioService.vibrationEnabled = SettingsService.getBoolean("pref_last_game_vib");
        // audio_options takes two arguments, each filled with the on or off string.
        UiHelper.setText(this, R.id.btn_audio, UiHelper.format(R.string.audio_options,
                getString(AudioService.soundEnabled ? R.string.on : R.string.off),
                getString(AudioService.vibrationEnabled ? R.string.on : R.string.off)));
    }
}
