package au.com.elnenix.onym.core.service;

import java.util.Random;

/** RS */
public class RandomService {

    /** Shared generator, created on first use. */
    public static Random r;

    /** nextIndex */
    public static int nextIndex(final int n) {
        // Created on first call; n must be positive, otherwise nextInt throws.
        if (null == r) r = new Random();
        return r.nextInt(n);
    }
}
