package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.DrawableWrapper;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * An animated vector drawable, drawn and animated by the platform's AnimatedVectorDrawable once
 * inflated from XML.
 */
public final class AnimatedVectorResource extends DrawableWrapper {
    public final Context context;

    public AnimatedVectorResource(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        AnimatedVectorDrawable drawable = new AnimatedVectorDrawable();
        drawable.inflate(r, parser, attrs, theme);
        setDrawable(drawable);
    }
}
