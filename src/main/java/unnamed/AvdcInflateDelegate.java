/*
 * Inflates an <animated-vector> element into an AnimatedVectorResource bound to the given context,
 * using that context's resources and the supplied theme. Any exception during inflation is logged
 * under this tag and becomes a null return, so callers must check for null rather than catch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public final class AvdcInflateDelegate implements DrawableInflater {
    @Override // unnamed.DrawableInflater
    public final Drawable inflate(Context context, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) {
        try {
            Resources resources = context.getResources();
            AnimatedVectorResource avdc = new AnimatedVectorResource(context);
            avdc.inflate(resources, xmlPullParser, attributeSet, theme);
            return avdc;
        } catch (Exception e) {
            Log.e("AvdcInflateDelegate", "Exception while inflating <animated-vector>", e);
            return null;
        }
    }
}
