/*
 * Five-column grid layout manager that overrides one boolean hook to always return false.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public NonScrollingGridLayoutManager(Context context) {
        super(context, 5);
    }

    @Override
    public final boolean _͎̜̠() {
        return false;
    }
}
