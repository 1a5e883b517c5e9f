package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class WrappedDrawable extends Drawable {
    public Drawable wrapped;

    public Drawable getWrappedDrawable() { return wrapped; }
    @Override public void draw(Canvas canvas) { if (wrapped != null) wrapped.draw(canvas); }
    @Override public void setAlpha(int alpha) { if (wrapped != null) wrapped.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter colorFilter) { if (wrapped != null) wrapped.setColorFilter(colorFilter); }
    @Override public int getOpacity() { return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSPARENT; }
    @Override public boolean isStateful() { return wrapped != null && wrapped.isStateful(); }
    @Override public boolean onStateChange(int[] state) { return wrapped != null && wrapped.setState(state); }
    public void invalidate() { invalidateSelf(); }
    public void refresh() { if (wrapped != null) wrapped.invalidateSelf(); }
}
