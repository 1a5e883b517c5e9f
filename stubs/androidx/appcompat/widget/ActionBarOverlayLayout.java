package androidx.appcompat.widget;

// Stand-in for AndroidX ActionBarOverlayLayout (the published one lacks the members the code calls): lays
// the action bar (its first child, mActionBarTop) over the content and keeps the animator that hides it.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import unnamed.OverlayAnimatorListener;

public class ActionBarOverlayLayout extends FrameLayout {
    public View mActionBarTop;
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    public boolean mAnimatingForFling;
    public final OverlayAnimatorListener mTopAnimatorListener = new OverlayAnimatorListener(this);

    public ActionBarOverlayLayout(Context context) {
        this(context, null);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mActionBarTop = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    /** Stops the action bar's show/hide animation where it is. */
    public void haltActionBarHideOffsetAnimations() {
        if (mCurrentActionBarTopAnimator != null) {
            mCurrentActionBarTopAnimator.cancel();
        }
    }
}
