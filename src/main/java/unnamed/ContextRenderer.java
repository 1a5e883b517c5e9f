/*
 * Holds a new ItemView for the context, tagged as type 1.
 */
package unnamed;

import android.content.Context;

public final class ContextRenderer extends BaseHolder
{
    public ContextRenderer(final Context context) {
        super(new ItemView(context));
        this.type = 1;
    }
}
