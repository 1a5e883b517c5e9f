package unnamed;

import android.graphics.Paint;
import android.view.Display;
import android.view.View;

/**
 * Thin static wrappers that forward to the View methods of the same name.
 */
public final class ViewCompatHelper {
    /**
     * Returns an id meant not to clash with ids from the resource compiler.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static boolean isPaddingRelative(View v) {
        return v.isPaddingRelative();
    }

    public static Display getDisplay(View v) {
        return v.getDisplay();
    }

    public static void setLayerPaint(View v, Paint paint) {
        v.setLayerPaint(paint);
    }

    /**
     * Links this view as the accessibility label of the view with labeledId.
     */
    public static void setLabelFor(View v, int labeledId) {
        v.setLabelFor(labeledId);
    }

    public static int getLabelFor(View v) {
        return v.getLabelFor();
    }

    public static void setLayoutDirection(View v, int direction) {
        v.setLayoutDirection(direction);
    }

    public static int getLayoutDirection(View v) {
        return v.getLayoutDirection();
    }

    public static int getPaddingStart(View v) {
        return v.getPaddingStart();
    }

    public static int getPaddingEnd(View v) {
        return v.getPaddingEnd();
    }

    /**
     * Start and end follow layout direction, so in right to left layouts start is the right side.
     */
    public static void setPaddingRelative(View v, int start, int top, int end, int bottom) {
        v.setPaddingRelative(start, top, end, bottom);
    }

    /** Checks that the view was made with the given (themed) context. */
    public static void bindView(View v, android.content.Context context) {
        if (v.getContext() != context) {
            throw new IllegalArgumentException("View " + v + " is not made with " + context);
        }
    }
}
