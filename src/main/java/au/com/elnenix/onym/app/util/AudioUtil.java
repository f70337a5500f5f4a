/*
 * Plays raw sound resources through one static SoundPool, keeping each resource's pool id so a
 * sound is loaded only once.
 */
package au.com.elnenix.onym.app.util;

import android.media.SoundPool;
import android.util.SparseIntArray;

import au.com.elnenix.onym.app.module.OnymApplication;

/** Plays the raw sounds. */
public class AudioUtil {

    /** Shared pool, created on first use. */
    public static SoundPool soundPool;

    /** The pool's sound id of each raw sound loaded into it. */
    private static final SparseIntArray soundIds = new SparseIntArray();

    /** Plays the raw sound; the first time, loads it and plays it once it is loaded. */
    public static void play(final int rawId) {
        if (null == soundPool) {
            soundPool = new SoundPool.Builder().build();
            // The listener plays each sound as soon as its load succeeds, status 0, so a first
            // call is heard once loading ends.
            soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
                if (status == 0) pool.play(soundId, 1f, 1f, 1, 0, 1f);
            });
            // Clears ids from any earlier pool, because an id is valid only in the pool that
            // loaded it.
            soundIds.clear();
        }
        // A key present means the sound was loaded before and can be played directly.
        if (soundIds.indexOfKey(rawId) >= 0) {
            soundPool.play(soundIds.get(rawId), 1f, 1f, 1, 0, 1f);
        } else {
            soundIds.put(rawId, soundPool.load(OnymApplication.context, rawId, 1));
        }
    }
}
