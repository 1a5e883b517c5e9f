/*
 * Static one-line wrappers that forward to View and ViewTreeObserver methods and return their
 * results unchanged. No state is held, so calls are independent of each other.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeProvider;

public final class ViewHelper3 {
    /**
     * Throws IllegalStateException if the observer is no longer alive, so pass the current
     * getViewTreeObserver().
     */
    public static void removeLayoutListener(ViewTreeObserver vto, ViewTreeObserver.OnGlobalLayoutListener listener) {
        vto.removeOnGlobalLayoutListener(listener);
    }

    /**
     * Invalidates only the given rectangle, in the view's own coordinates, and only on the next
     * animation frame.
     */
    public static void invalidateRect(View view, int l, int t, int r, int b) {
        view.postInvalidateOnAnimation(l, t, r, b);
    }

    /**
     * Transient state is counted: each true must be matched by a false before hasTransient reports
     * false again.
     */
    public static void setTransientState(View view, boolean val) {
        view.setHasTransientState(val);
    }

    /**
     * Returns the flags combined across the whole window, not only those this view set.
     */
    public static int getSystemUiVisibility(View view) {
        return view.getWindowSystemUiVisibility();
    }

    /**
     * @return The minimum width of this view in pixels.
     */
    public static int getMinWidth(View view) {
        return view.getMinimumWidth();
    }

    public static void setBackgroundDrawable(View view, Drawable background) {
        // Replaces the current background; null removes it.
        view.setBackground(background);
    }

    public static boolean hasTransient(View v) {
        return v.hasTransientState();
    }

    public static boolean performA11yAction(View view, int action, Bundle arguments) {
        // Returns true only when the view handled the action.
        return view.performAccessibilityAction(action, arguments);
    }

    public static void postOnFrame(View view, Runnable action) {
        // Runs the action on the UI thread at the next animation frame.
        view.postOnAnimation(action);
    }

    public static void invalidateNextFrame(View view) {
        view.postInvalidateOnAnimation();
    }

    public static boolean hasFitWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static int getImportantMode(View view) {
        return view.getImportantForAccessibility();
    }

    public static void setFlag(View view, int mode) {
        setImportantMode(view, mode);
    }

    public static void setImportantMode(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static AccessibilityNodeProvider getNodeProvider(View view) {
        // May return null when the view exposes no virtual accessibility hierarchy.
        return view.getAccessibilityNodeProvider();
    }

    public static ViewParent getParentForA11y(View view) {
        // Returns the nearest ancestor that is important for accessibility, skipping the others.
        return view.getParentForAccessibility();
    }

    public static void requestFitWindows(View view) {
        // Asks for the system window insets to be dispatched again.
        view.requestFitSystemWindows();
    }

    /**
     * @return The minimum height of this view in pixels.
     */
    public static int getMinHeight(View view) {
        return view.getMinimumHeight();
    }

    /**
     * Posts an <code>action</code> to run on the next animation frame after a delay.
     *
     * @param view view
     * @param action The Runnable object to run.
     * @param delayMillis The delay before the action runs.
     */
    public static void postOnFrameDelayed(View view, Runnable action, long delayMillis) {
        view.postOnAnimationDelayed(action, delayMillis);
    }

    /**
     * Indicates whether the view has overlapping rendering.
     */
    public static boolean hasOverlap(View view) {
        return view.hasOverlappingRendering();
    }
}
