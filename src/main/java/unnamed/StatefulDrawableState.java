/*
 * Holds the constant state for StateDrawable, adding a long-keyed map and an int-keyed map to what
 * StateListConstantState keeps. A state built from an existing one points at the same two maps,
 * and mutate replaces them with clones so later changes stay local. Both newDrawable overloads
 * create a StateDrawable bound to this state.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class StatefulDrawableState extends StateListConstantState {
    public LongSparseMap longMap;
    public IntObjectMap intMap;

    public StatefulDrawableState(StatefulDrawableState orig,
                          StateDrawable owner, Resources res) {
        super(orig, owner, res);
        // The maps are shared by reference, not copied, so writes through one state show in the
        // other until mutate runs.
        if (orig != null) {
            longMap = orig.longMap;
            intMap = orig.intMap;
        } else {
            longMap = new LongSparseMap();
            intMap = new IntObjectMap();
        }
    }

    public static long packKey(int id, int state) {
        // The id fills the upper 32 bits and the state the lower ones: packKey(1, 5) is
        // 0x100000005.
        return (long) id << 32 | (state & 0xffffffffL);
    }

    @Override
    public Drawable newDrawable() {
        return new StateDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new StateDrawable(this, res);
    }

    @Override
    public void mutate() {
        if (longMap == null) {
            new Api29Impl().logNullMap();
            return;
        }
        // Cloning gives this state its own map, so a mutated drawable no longer sees edits made
        // through others that shared the original.
        longMap = longMap.clone();
        if (intMap == null) {
            new ViewHelper2().logNullIntMap();
            return;
        }
        intMap = intMap.clone();
    }

    public int getStateIndex(int state) {
        if (state >= 0) {
            final IntObjectMap stateSetIndices = intMap;
            final int stateSetIndex;
            if (stateSetIndices == null) {
                new FilterHelper().setActive(true);
                return 1;
            }
            // An unmapped state returns the default 0, the same result a negative state gets.
            Integer stateSetIndexWrapper =  (Integer) stateSetIndices.getOrDefault(state, 0);
            if (stateSetIndexWrapper == null) {
                Activity mActivity = new Activity();
                new ActivityCallbacks2().onActivityStarted(mActivity);
                return -1;
            }
            stateSetIndex = stateSetIndexWrapper;

            return stateSetIndex;
        }
        return 0;

    }
}
