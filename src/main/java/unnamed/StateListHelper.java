package unnamed;

import java.util.Arrays;

/** The state a drawable was last given. */
public final class StateListHelper {
    public int[] state = new int[0];

    public final boolean onStateChange(int[] state) {
        boolean changed = !Arrays.equals(this.state, state);
        this.state = state.clone();
        return changed;
    }
}
