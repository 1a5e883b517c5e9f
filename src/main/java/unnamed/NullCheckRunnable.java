/*
 * When run, it throws NullPointerException if the main activity's hud is null.
 */
package unnamed;

import java.util.Objects;

public final class NullCheckRunnable implements Runnable {
	
	@Override
    public final void run() {
		Objects.requireNonNull(ClientMain.activity.hud);
    }

}
