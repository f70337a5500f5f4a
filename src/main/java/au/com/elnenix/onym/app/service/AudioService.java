/*
 * Plays touch feedback from two static flags, which OnymActivity.updateAudioOptions sets from the
 * stored options; both are false until then.
 */
package au.com.elnenix.onym.app.service;

import android.content.Context;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import au.com.elnenix.onym.app.module.OnymApplication;

/** The feedback of a touch: a click when sound is on, a short vibration when vibration is on. */
public class AudioService {
    public static boolean soundEnabled;
    public static boolean vibrationEnabled;

    /**
     * Sound and vibration are checked separately, so either, both or neither happen; the vibration
     * lasts 30 ms at the default strength.
     */
    public static void playFeedback() {
        if (soundEnabled) {
            ((AudioManager) OnymApplication.context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (vibrationEnabled) {
            ((Vibrator) OnymApplication.context.getSystemService(Context.VIBRATOR_SERVICE))
                    .vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
