package au.com.elnenix.onym.app.util;

import android.media.SoundPool;

import au.com.elnenix.onym.app.module.OnymApplication;

/** Plays the raw sounds. */
public class AudioUtil {

    /** Shared pool, created on first use. */
    public static SoundPool soundPool;

    /** Loads the raw sound and plays it once it is loaded. */
    public static void play(final int rawId) {
        if (null == soundPool) {
            soundPool = new SoundPool.Builder().build();
            soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
                if (status == 0) pool.play(soundId, 1f, 1f, 1, 0, 1f);
            });
        }
        soundPool.load(OnymApplication.context, rawId, 1);
    }
}
