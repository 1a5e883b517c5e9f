/*
 * Constant state for a state-list drawable that keeps one state-set array per child and finds the
 * first child whose set matches a given view state. newDrawable builds a StateHelper over this
 * state, with or without Resources. cloneStates gives the state its own copies of the state-set
 * arrays.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class StateListConstantState extends ContainerState {

    public int[][] mStateSets;
    
    public StateListConstantState(StateListConstantState state, StateHelper helper, Resources res) {
        super(state, helper, res);
        if (state != null) {
            // Copying from another state shares the same outer array until cloneStates runs.
            mStateSets = state.mStateSets;
        } else {
            // Otherwise there is one null slot per entry of the mStates array that the parent
            // constructor set up.
            mStateSets = new int[mStates.length][];
        }
        
    }
    
    public final int getStateIndex(int[] stateSet) {
        int[][] stateSets = mStateSets;
        final int N = mNumStates;
        // Only the first mNumStates entries are searched, and the earliest match wins. -1 means no
        // set matched.
        for (int i = 0; i < N; i++) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public Drawable newDrawable() {
        return new StateHelper(this, null);
    }

    @Override
    public Drawable newDrawable(Resources param) {
        return new StateHelper(this, param);
    }

    @Override
    public void cloneStates() {
        int N = mStateSets.length;
        int[][] w = new int[N][];
        // Null slots stay null in the new array. Each non-null set is cloned, so later edits don't
        // reach the state it was shared with.
        for (int i = N - 1; i >= 0; i--) {
            int[] arr = null;
            if (mStateSets[i] != null) {
                int[] arr2 = mStateSets[i];
                if (arr2 == null) {
                    new Container().fail();
                    return;
                } 
                arr = arr2.clone();
                w[i] = arr;
            } 
        } 
        mStateSets = w;
    }
}
