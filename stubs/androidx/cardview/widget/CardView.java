package androidx.cardview.widget;

// Stand-in for AndroidX CardView (the published one lacks the members the code calls): a FrameLayout that
// holds its child on a rounded, raised card; its padding is the content padding plus the shadow bounds.

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect mContentPadding = new Rect();
    public final Rect mShadowBounds = new Rect();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xFFFFFFFF);
        card.setCornerRadius(2 * density);
        setBackground(card);
        setElevation(2 * density);
        mContentPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /** Corners are never overlapped by the content: the content padding keeps it inside. */
    public boolean getPreventCornerOverlap() {
        return true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        mContentPadding.set(left, top, right, bottom);
        _̵͂̓(this, left + mShadowBounds.left, top + mShadowBounds.top, right + mShadowBounds.right, bottom + mShadowBounds.bottom);
    }

    /** Sets the view's own padding. */
    public static void _̵͂̓(CardView view, int left, int top, int right, int bottom) {
        view.setFramePadding(left, top, right, bottom);
    }

    private void setFramePadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }
}
