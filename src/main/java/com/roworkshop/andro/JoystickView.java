package com.roworkshop.andro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On-screen stick: the knob follows the finger within the base's radius; each move is reported to the
 * listener, which reads the knob's offset from the centre (posX, posY) or its direction and strength.
 */
public class JoystickView extends View {
    public interface Listener {
        void onMove();
    }

    public Listener listener;
    public int knobRadius;
    /** Knob offset from the centre in pixels, y growing downwards. */
    public int posX;
    public int posY;
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobRadius = (int) (24 * context.getResources().getDisplayMetrics().density);
        basePaint.setColor(0x40FFFFFF);
        knobPaint.setColor(0x90FFFFFF);
    }

    private int radius() {
        return Math.min(getMeasuredWidth() / 2, getMeasuredHeight() / 2) - knobRadius;
    }

    /** Direction of the knob in degrees, counter-clockwise from the right. */
    public double getAngle() {
        return (Math.toDegrees(Math.atan2(-posY, posX)) + 360) % 360;
    }

    /** How far the knob is pushed, 0 at the centre to 1 at the rim. */
    public float getStrength() {
        int r = radius();
        return r <= 0 ? 0 : Math.min(1f, (float) Math.hypot(posX, posY) / r);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                setPressed(true);
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                double d = Math.hypot(dx, dy);
                int r = Math.max(radius(), 0);
                double scale = d > r ? r / d : 1;
                posX = (int) (dx * scale);
                posY = (int) (dy * scale);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                posX = 0;
                posY = 0;
                break;
            default:
                return true;
        }
        if (listener != null) listener.onMove();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), basePaint);
        canvas.drawCircle(cx + posX, cy + posY, knobRadius, knobPaint);
    }
}
