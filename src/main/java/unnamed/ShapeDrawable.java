package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A vector drawable (its shared state in state), drawn by the platform's VectorDrawable once
 * inflated from XML.
 */
public final class ShapeDrawable extends DrawableWrapper {
    public static final PorterDuff.Mode sDefaultTintMode = PorterDuff.Mode.SRC_IN;

    public final ShapeDrawableState state;

    public ShapeDrawable(ShapeDrawableState state) {
        super(null);
        this.state = state;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        VectorDrawable drawable = new VectorDrawable();
        drawable.inflate(r, parser, attrs, theme);
        setDrawable(drawable);
        if (state.mTint != null) {
            drawable.setTintList(state.mTint);
            drawable.setTintMode(state.mTintMode);
        }
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
