package androidx.appcompat.widget;

// Stand-in for AndroidX ActionBarContainer (the published one lacks the members the code calls): the frame
// around an action bar, drawn by the client's ActionBarBackgroundDrawable from its backgrounds.

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ActionBarBackgroundDrawable;

public class ActionBarContainer extends FrameLayout {
    public Drawable mBackground;
    public Drawable mStackedBackground;
    public Drawable mSplitBackground;
    public boolean mIsSplit;
    public boolean mIsStacked;

    public ActionBarContainer(Context context) {
        this(context, null);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = getBackground();
        setBackground(new ActionBarBackgroundDrawable(this));
    }
}
