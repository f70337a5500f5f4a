/*
 * Handles the game screen's clicks, chosen by mode. Modes 0 and 1 pass on to the activity's
 * primary and secondary actions, and mode 2 steps through the sound and vibration settings. Every
 * other mode treats the clicked view as an answer button. An answer stops the timer, locks the
 * buttons and scores the answer into the shared GameSession and its Result, then fills the result
 * views and plays a sound. The session's word, wordScore, timeLimit and startTime must be set
 * before an answer click, and startTime is cleared afterwards.
 */
package au.com.elnenix.onym.app;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.elnenix.onym.app.model.Result;
import au.com.elnenix.onym.app.module.OnymApplication;
import au.com.elnenix.onym.app.service.AudioService;
import au.com.elnenix.onym.app.service.GameSession;
import au.com.elnenix.onym.app.service.SettingsService;
import au.com.elnenix.onym.app.util.AudioUtil;
import au.com.elnenix.onym.app.util.UiHelper;

import org.apache.commons.lang3.StringUtils;

public final class GameClickListener implements View.OnClickListener {

    public final OnymActivity activity;
    /**
     * Selects the branch in onClick; answer buttons use any mode other than 0, 1 or 2.
     */
    public final int mode;

    public GameClickListener(final OnymActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                this.activity.handlePrimaryAction();
                break;
            case 1:
                this.activity.handleSecondaryAction();
                break;
            case 2:
                final boolean soundOption = SettingsService.getBoolean("pref_last_game_sound");
                final boolean vibOption = SettingsService.getBoolean("pref_last_game_vib");

                // Cycle through the sound/vibration option combinations
                boolean newSoundOption = false, newVibOption = true;
                if (soundOption && vibOption) {
                    newSoundOption = soundOption;
                    newVibOption = false;
                } else if (!soundOption) {
                    if (!vibOption) {
                        newSoundOption = true;
                    } else {
                        newVibOption = false;
                    }
                }
                SettingsService.putBoolean("pref_last_game_sound", newSoundOption);
                SettingsService.putBoolean("pref_last_game_vib", newVibOption);

                activity.updateAudioOptions();
                AudioService.playFeedback();
                break;
            default:
                // Get answer from button
                final String inputAnswer = ((Button) v).getText().toString();
                AudioService.playFeedback();

                // Force timer to finish
                activity.timer.cancel();
                // onFinish is called directly after cancel, so the timer's finish handling runs
                // now rather than at the end of the countdown.
                activity.timer.onFinish();

                // Lock answer buttons
                activity.lockAnswers(true);

                final GameSession session = activity.session;
                // Reset result
                session.answerCorrect = false;
                // An empty label leaves answerCorrect false, so it is counted as a wrong answer;
                // the text is stored as given and later shown capitalised.
                session.answer = inputAnswer;

                // Validate answer on empty input
                if (inputAnswer != null && inputAnswer.length() > 0) {
                    // Case insensitive comparison (complete answer)
                    session.answerCorrect = inputAnswer.equalsIgnoreCase(session.word.question);
                }

                // Update game
                if (session.answerCorrect) {// Correct answer!
                    // Counters
                    session.result.correctCount++;
                    // The word's score is added in full, while the time bonus is kept apart in
                    // score.bonus so the two can be shown separately.
                    session.result.score.points += session.wordScore;

                    // Remaining seconds become the time bonus
                    session.timeBonus = (int) ((session.timeLimit - (System.currentTimeMillis() - session.startTime)) / 1000L);
                    // Worked through: a 30000 ms limit with 12500 ms used gives 17500 / 1000 = 17
                    // bonus points. Fewer than 1000 ms left truncates to 0, and time used past the
                    // limit gives a negative value; both are stored as 0 and count no bonus.
                    if (session.timeBonus > 0) {
                        session.result.score.bonus += session.timeBonus;
                        session.result.bonusCount++;
                    } else {
                        session.timeBonus = 0;
                    }
                } else {// Wrong answer :(
                    session.result.wrongCount++;
                }
                // Cleared only after the bonus is computed, because the bonus reads startTime.
                session.startTime = 0;

                String resultTitle;
                final int resultTitleColor, resultImage;
                // Only a wrong answer zeroes the countdown text and bar; a correct one leaves them
                // as they stood.
                if (session.answerCorrect) {
                    resultTitle = activity.getString(R.string.right_title);
                    resultTitleColor = R.color.right;
                    resultImage = R.drawable.right;
                } else {
                    resultTitle = activity.getString(R.string.wrong_title);
                    resultTitleColor = R.color.wrong;
                    resultImage = R.drawable.wrong;

                    ((TextView) activity.findViewById(R.id.countdown)).setText("0");
                    ((ProgressBar) activity.findViewById(R.id.progress_countdown)).setProgress(0);
                }
                // Set result image
                ((ImageView) activity.findViewById(R.id.result_image)).setImageDrawable(activity.getResources().getDrawable(resultImage, null));
                // Set result title
                ((TextView) activity.findViewById(R.id.result_title)).setText(resultTitle);
                ((TextView) activity.findViewById(R.id.result_title)).setTextColor(OnymApplication.context.getResources().getColor(resultTitleColor));
                // Set given answer
                ((TextView) activity.findViewById(R.id.game_over_answer)).setText(Html.fromHtml(UiHelper.format(R.string.given_answer, StringUtils.capitalize(activity.session.answer))));
                ((TextView) activity.findViewById(R.id.game_over_answer)).setTextColor(OnymApplication.context.getResources().getColor(resultTitleColor));
                // Set current onym
                ((TextView) activity.findViewById(R.id.game_over_onym)).setText(StringUtils.capitalize(activity.session.word.question));

                // Session results
                Result res = activity.session.result;
                // Both counts already include this answer, because the counters were raised above.
                int correctAnswers = res.correctCount, wrongAnswers = res.wrongCount;
                ((TextView) activity.findViewById(R.id.totals_ok)).setText(correctAnswers + "");
                // Each count is shown as a share of all answers so far, e.g. 3 correct and 1 wrong
                // pass 3 of 4 and 1 of 4.
                activity.updateProgress(R.id.totals_ok_p, R.id.progress_ok, correctAnswers, correctAnswers + wrongAnswers);
                ((TextView) activity.findViewById(R.id.totals_wrong)).setText(wrongAnswers + "");
                activity.updateProgress(R.id.totals_wrong_p, R.id.progress_wrong, wrongAnswers, correctAnswers + wrongAnswers);
                ((TextView) activity.findViewById(R.id.totals_total)).setText(activity.session.result.score.points + activity.session.result.score.bonus + "");
                // Set score options (for the last round)
                ((TextView) activity.findViewById(R.id.totals_total_options)).setText(Html.fromHtml(UiHelper.format(R.string.round_score, (activity.session.answerCorrect ? activity.session.wordScore : 0) + (activity.session.answerCorrect ? activity.session.timeBonus : 0), !activity.session.answerCorrect ? 0 : activity.session.wordScore, (activity.session.answerCorrect ? activity.session.timeBonus : 0))));

                // The sound comes after every view update and depends only on
                // AudioService.soundEnabled, not on the stored setting.
                if (session.answerCorrect) {
                    // Play positive audio
                    if (AudioService.soundEnabled) {
                        AudioUtil.play(R.raw.right);
                    }
                } else {
                    // Play negative audio (if enabled)
                    if (AudioService.soundEnabled) {
                        AudioUtil.play(R.raw.wrong);
                    }
                }
        }
    }
}
