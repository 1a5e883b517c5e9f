package unnamed;

import android.content.res.Resources;

public final class StateDrawable extends StateHelper {
    public StateDrawable() { this(null, null); }
    public StateDrawable(StatefulDrawableState state, Resources res) {
        super(state != null ? state : new StatefulDrawableState(null, null, res), res);
    }
}
