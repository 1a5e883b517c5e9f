/*
 * Random source that returns the calling thread's ThreadLocalRandom, so each thread gets its own
 * generator and none is shared across threads.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {

    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
