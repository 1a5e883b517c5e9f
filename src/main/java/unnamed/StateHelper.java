package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class StateHelper extends Drawable {
    public final StateListConstantState constantState;
    public int current = -1;
    public int count;
    public boolean running;
    public boolean mutated;

    public StateHelper() { this(null, null); }
    public StateHelper(StateListConstantState state, Resources res) {
        constantState = state != null ? state : new StateListConstantState(null, this, res);
    }

    public Drawable selected() { return current >= 0 && current < constantState.mNumStates ? constantState.mStates[current] : null; }
    @Override public void draw(Canvas canvas) {
        Drawable child = selected();
        if (child != null) {
            child.setBounds(getBounds());
            child.draw(canvas);
        }
    }
    @Override public void setAlpha(int alpha) { Drawable child = selected(); if (child != null) child.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter colorFilter) { Drawable child = selected(); if (child != null) child.setColorFilter(colorFilter); }
    @Override public ConstantState getConstantState() { return constantState; }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    @Override public boolean isStateful() { return true; }
    @Override public StateHelper mutate() {
        if (!mutated) {
            constantState.mutate();
            mutated = true;
        }
        return this;
    }
    @Override public boolean onStateChange(int[] state) {
        int index = constantState.getStateIndex(state);
        boolean changed = index != current;
        current = index;
        if (changed) invalidateSelf();
        return changed;
    }
    public void invalidate() { invalidateSelf(); }
    public void refresh() { onStateChange(getState()); }
    public void refreshState() { onStateChange(getState()); }
    public void update() { onStateChange(getState()); }
    public void reset() { current = -1; count = 0; running = false; }
    public void reset2() { reset(); }
    public void resetAll() { reset(); }
    public void resetState() { reset(); }
    public void resetState2() { reset(); }
    public void clear() { reset(); }
    public void clearAll() { reset(); }
    public void clearState() { reset(); }
    public void init() { running = true; }
    public void prepare() { running = true; }
    public void stop() { running = false; }
    public void tick() { count++; }
    public void touch() { count++; }
    public void ensure() { Log.d("StateHelper", "ensure"); }
    public void handleNull() { Log.w("StateHelper", "handleNull"); }
    public void reportMissingState() { Log.w("StateHelper", "reportMissingState"); }
    public void traceNext() { Log.d("StateHelper", "traceNext"); }
    public void verifyAgain() { Log.d("StateHelper", "verifyAgain"); }
}
