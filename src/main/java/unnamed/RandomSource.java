package unnamed;

import java.util.Random;

/**
 * Gives the random number generator to use on this platform.
 */
public abstract class RandomSource {
    public abstract Random createRandom();
}
