/*
 * Builds a drawable by reflection from the class attribute of an XML element, then has
 * DrawableXmlHelper inflate it from the parser, attributes and theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public final class ReflectiveDrawableInflater implements DrawableInflater {
    @Override
    public final Drawable inflate(Context ctx, XmlPullParser xml, AttributeSet set, Resources.Theme themeWrapper) {
        String className = set.getClassAttribute();
        // Without a class attribute this inflater declines by returning null.
        if (className == null)
            return null;

        try {
            ClassLoader loader = ReflectiveDrawableInflater.class.getClassLoader();
            Class<?> clazz = loader.loadClass(className);
            // The named class must subclass Drawable and have a no-argument constructor; any
            // failure, such as a missing class, is logged and yields null.
            Drawable temp = clazz.asSubclass(Drawable.class).getDeclaredConstructor().newInstance();
            Resources resources = ctx.getResources();
            DrawableXmlHelper.inflate(temp, resources, xml, set, themeWrapper);
            return temp;
        } catch (Exception e) {
            Log.e("DrawableDelegate", "Exception while inflating <drawable>", e);
            return null;
        }
    }
}
