package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

/** A unit's overlay on the HUD: its HP bar, or a bitmap (emblem) either drawn here or set on an ImageView. */
public final class OverlayView extends View {
    public static final class Playback {
        public float alpha = 1f;
    }

    public final BoardScreen screen;
    public final Playback playback = new Playback();
    public ImageView image;
    public ImageView imageView;
    public boolean useView;
    public boolean removed;
    public boolean paused;
    public int value;
    public int max;
    private Bitmap bitmap;
    private final Paint paint = new Paint();

    public OverlayView(BoardScreen screen, int value, int max) {
        super(ClientMain.activity);
        this.screen = screen;
        this.value = value;
        this.max = max;
    }

    public void pause() {
        paused = true;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (removed) return;
        paint.setAlpha((int) (playback.alpha * 255));
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else if (max > 0) {
            paint.setColor(0xFF303030);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setColor(0xFF20C020);
            canvas.drawRect(0, 0, getWidth() * Math.min(1f, value / (float) max), getHeight(), paint);
        }
    }
}
