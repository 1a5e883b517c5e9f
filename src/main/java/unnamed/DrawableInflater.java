/*
 * Declares one method that builds a Drawable from an XML pull parser, its attribute set and a
 * theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Creates a drawable from XML.
 */

public interface DrawableInflater {
    Drawable inflate(Context context, XmlPullParser parser,
                           AttributeSet attrs, Resources.Theme theme);
}
