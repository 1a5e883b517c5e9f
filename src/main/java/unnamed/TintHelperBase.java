package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tints one drawable of a view (drawable()) with the tint set in the view's attributes (tintAttr,
 * modeAttr) or by code.
 */
public abstract class TintHelperBase {
    public final View view;
    public final int tintAttr;
    public final int modeAttr;
    public TintInfo tintInfo;

    public TintHelperBase(View view, int tintAttr, int modeAttr) {
        this.view = view;
        this.tintAttr = tintAttr;
        this.modeAttr = modeAttr;
    }

    public abstract Drawable drawable();

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[] {tintAttr, modeAttr}, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                setTintList(a.getColorStateList(0));
            }
            if (a.hasValue(1)) {
                setTintMode(DrawableUtils.toPorterDuffMode(a.getInt(1, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    public final ColorStateList getTintList() {
        return tintInfo != null ? tintInfo.tintList : null;
    }

    public final void setTintList(ColorStateList tint) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        tintInfo.tintList = tint;
        tintInfo.hasTintList = true;
        applyTint();
    }

    public final PorterDuff.Mode getTintMode() {
        return tintInfo != null ? tintInfo.tintMode : null;
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = drawable();
        if (drawable != null && tintInfo != null) {
            tintInfo.applyTo(drawable.mutate(), view.getDrawableState());
        }
    }
}
