package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable shown through another one (wrapped), with the tint of its state applied to it.
 */
public final class TintedDrawable extends Drawable implements Drawable.Callback {
    public TintedDrawableState state;
    public Drawable wrapped;

    public TintedDrawable() {
        this(new TintedDrawableState(null), null);
    }

    public TintedDrawable(Drawable drawable) {
        this(new TintedDrawableState(null), null);
        setWrapped(drawable);
    }

    public TintedDrawable(TintedDrawableState state, Resources res) {
        this.state = state;
        if (state.wrapped != null) {
            setWrapped(res != null ? state.wrapped.newDrawable(res) : state.wrapped.newDrawable());
        }
    }

    public final void setWrapped(Drawable drawable) {
        if (wrapped != null) {
            wrapped.setCallback(null);
        }
        wrapped = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setVisible(isVisible(), true);
            drawable.setState(getState());
            drawable.setLevel(getLevel());
            drawable.setBounds(getBounds());
            state.wrapped = drawable.getConstantState();
            applyTint();
        }
        invalidateSelf();
    }

    private void applyTint() {
        if (wrapped != null && state.tint != null) {
            wrapped.setTintList(state.tint);
            wrapped.setTintMode(state.tintMode);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.tint = tint;
        applyTint();
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        state.tintMode = mode;
        applyTint();
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        return wrapped != null && wrapped.setState(stateSet);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return wrapped != null && wrapped.setLevel(level);
    }

    @Override
    public boolean isStateful() {
        return wrapped != null && wrapped.isStateful() || state.tint != null && state.tint.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (wrapped != null) {
            wrapped.setColorFilter(filter);
        }
    }

    @Override
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : android.graphics.PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        return state.wrapped != null ? state : null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
