/*
 * Static pass-throughs to the platform Drawable XML calls: createFromXmlInner builds a new
 * drawable from the parser's current element, inflate fills an existing drawable from it, and
 * changingConfigurations reports which configuration changes affect a TypedArray's values.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableXmlHelper {

    /**
     * Parser and I/O exceptions from the platform call propagate unchanged to the caller.
     */
    public static Drawable createFromXml(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }

    public static void inflate(Drawable drawable, Resources resources, XmlPullParser parser, AttributeSet attrs,
                               Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(resources, parser, attrs, theme);
    }

    public static int changingConfigurations(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

}
