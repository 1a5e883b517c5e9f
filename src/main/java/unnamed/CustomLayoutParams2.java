/*
 * Margin-aware layout parameters for a custom view group, built as match-parent in both
 * directions, from XML attributes, or copied from existing layout parameters.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams2 extends ViewGroup.MarginLayoutParams {

    public CustomLayoutParams2() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public CustomLayoutParams2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CustomLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
