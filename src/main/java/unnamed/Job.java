/*
 * A runnable whose run only checks that the sprite loader is set, and throws NullPointerException
 * otherwise.
 */
package unnamed;

import java.util.Objects;

public final class Job implements Runnable {
   @Override
   public final void run() {
      Objects.requireNonNull(ClientMain.spriteLoader);
   }
}
