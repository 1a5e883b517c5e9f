/*
 * Holds one process-wide flag, initially false, that threads can read and set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Flags {
        public static AtomicBoolean flag = new AtomicBoolean(false);
}
