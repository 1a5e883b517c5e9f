package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The shared state of a drawable that shows one of several child drawables (owner): the
 * children (mStates, mNumStates used) and the configurations they change with. A state made from
 * another one gets its own copies of the children.
 */
public abstract class ContainerState extends Drawable.ConstantState {
    public final StateHelper owner;
    public final Resources res;
    public Drawable[] mStates;
    public int mNumStates;
    public int changingConfigurations;

    public ContainerState(ContainerState orig, StateHelper owner, Resources res) {
        this.owner = owner;
        this.res = res;
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
            mNumStates = orig.mNumStates;
            mStates = new Drawable[orig.mStates.length];
            for (int i = 0; i < mNumStates; i++) {
                Drawable child = orig.mStates[i];
                Drawable.ConstantState cs = child.getConstantState();
                mStates[i] = cs == null ? child : res != null ? cs.newDrawable(res) : cs.newDrawable();
                mStates[i].setCallback(callback());
            }
        } else {
            mStates = new Drawable[10];
        }
    }

    /** The owner, when it listens to its children's redraws. */
    private Drawable.Callback callback() {
        return owner instanceof Drawable.Callback ? (Drawable.Callback) owner : null;
    }

    /** Adds a child; returns its index. */
    public final int addChild(Drawable child) {
        if (mNumStates == mStates.length) {
            Drawable[] grown = new Drawable[mStates.length + 10];
            System.arraycopy(mStates, 0, grown, 0, mNumStates);
            mStates = grown;
        }
        child.mutate();
        child.setVisible(false, true);
        child.setCallback(callback());
        mStates[mNumStates] = child;
        changingConfigurations |= child.getChangingConfigurations();
        return mNumStates++;
    }

    /** Gives the children their own state, then copies what a subclass shares (cloneStates). */
    public void mutate() {
        for (int i = 0; i < mNumStates; i++) {
            mStates[i].mutate();
        }
        cloneStates();
    }

    public void cloneStates() {
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
