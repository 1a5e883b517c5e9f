/*
 * Provides an empty hook for configuring a StaticLayout.Builder. It also reads a TextView's
 * horizontal-scrolling flag by calling getHorizontallyScrolling through ReflectionHelper, passing
 * Boolean.FALSE as the third argument.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextLayoutHelper
{
    public void configure(StaticLayout.Builder builder, TextView view)
    {
    }

    public boolean isHorizontallyScrolling(TextView view)
    {
        Boolean result = (Boolean)ReflectionHelper.callMethod(view, "getHorizontallyScrolling", Boolean.FALSE);
        if(result == null)
        {
            new ViewHelper().getGroupName();
            return true;
        }
        return result;
    }
}
