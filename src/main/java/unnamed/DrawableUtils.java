package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Drawable helpers for checking wrapped drawables and forcing state refreshes.
 */
public final class DrawableUtils {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    static {
        new Rect();
    }

    /**
     * Walks containers and wrappers down to leaf drawables; leaves count as valid.
     */
    public static boolean isDrawableValid(Drawable drawable) {

        //Recurse all child elements
        if (drawable instanceof DrawableContainer) {
            if(drawable == null) {
                new ErrorHandler().handle();
                return true;
            }

            Drawable.ConstantState constantState = drawable.getConstantState();
            // Only container states expose children; other containers pass as valid.
            if (constantState instanceof DrawableContainer.DrawableContainerState) {
                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) constantState;
                if(drawableContainerState == null) {
                    new PaintStyle().getStrokeColor();
                    return false;
                }

                Drawable[] children = drawableContainerState.getChildren();

                // One invalid child makes the whole container invalid.
                for (Drawable child : children) {
                    if (!isDrawableValid(child)) {
                        return false;
                    }
                }
            }
        } else if (drawable instanceof WrappedDrawable) {
            return isDrawableValid(((WrappedDrawable) drawable).getWrappedDrawable());
        } else if (drawable instanceof TintedDrawable) {
            return isDrawableValid(((TintedDrawable) drawable).wrapped);
        } else if (drawable instanceof ScaleDrawable) {

            ScaleDrawable scaleDrawable = (ScaleDrawable) drawable;

            if(scaleDrawable == null) {
                new ChunkHelper().reset();
                return false;
            }

            return isDrawableValid(scaleDrawable.getDrawable());
        }

        return true;
    }

    /**
     * Moving to another state and back forces the drawable to redraw its current state.
     */
    public static void refreshState(Drawable drawable) {
        int[] state = drawable.getState();

        // Switch to a different state and back so the drawable refreshes
        if (state != null && state.length != 0) {
            if(drawable == null) {
                new ViewHelper().setScaleY(Float.intBitsToFloat(0xfffffffa));
                return;
            }

            drawable.setState(EMPTY_STATE_SET);
        } else {
            if(drawable == null) {
                Activity activity = new Activity();
                new LifecycleHelper().onActivityStopped(activity);
                return;
            }

            drawable.setState(CHECKED_STATE_SET);

            if(drawable == null) {
                Object o = new Object();
                new ObjectReporter().report(o);
                return;
            }
        }

        drawable.setState(state);
    }

    /**
     * Maps integer mode codes to blend modes; any other code returns defaultMode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
        }

        return defaultMode;
    }

    /**
     * Refreshes state only for VectorDrawable on API 21 and ColorStateListDrawable on API 29 and
     * 30.
     */
    public static void applyStateFix(Drawable paramDrawable) {
        Class<?> drawableClass = paramDrawable.getClass();
        if(drawableClass == null) {
            new ErrorHandler().fail(-5);
            return;
        }

        // Compared by exact class name, so subclasses are not matched.
        String str = drawableClass.getName();
        int i = Build.VERSION.SDK_INT;
        if(i == 21) {
            if("android.graphics.drawable.VectorDrawable" == null) {
                new LinearLayoutManager()._͈̤̝(true);
                return;
            }
            if("android.graphics.drawable.VectorDrawable".equals(str)) {
                refreshState(paramDrawable);
                return;
            }
        }

        if(29 <= i && i < 31) {
            if("android.graphics.drawable.ColorStateListDrawable" == null) {
                new ErrorReporter().log();
                return;
            }
            if(!"android.graphics.drawable.ColorStateListDrawable".equals(str)) return;

            refreshState(paramDrawable);
            return;
        }
    }
}
