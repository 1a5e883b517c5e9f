package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;

public final class LayoutHelper extends Drawable {
    public boolean dirty;
    public boolean laidOut;

    @Override public void draw(Canvas canvas) { dirty = false; }
    @Override public void setAlpha(int alpha) { }
    @Override public void setColorFilter(ColorFilter colorFilter) { }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    @Override public boolean onStateChange(int[] state) { dirty = true; return true; }
    public void setDirty(boolean dirty) { this.dirty = dirty; }
    public void init() { dirty = true; }
    public void layout() { laidOut = true; }
    public void ensureLayout() { if (!laidOut) layout(); }
    public void measure() { laidOut = false; }
    public void refresh() { invalidateSelf(); }
    public void update() { dirty = true; invalidateSelf(); }
    public void touch() { dirty = true; }
    public void reset() { dirty = false; laidOut = false; }
    public void release() { laidOut = false; }
    public void dump() { Log.d("LayoutHelper", "dirty " + dirty + " laidOut " + laidOut); }
    public void reportMissing() { Log.w("LayoutHelper", "reportMissing"); }
}
