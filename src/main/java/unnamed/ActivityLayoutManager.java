package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The fixed (non-scrolling) vertical list of the character creation (hair styles). */
public final class ActivityLayoutManager extends LinearLayoutManager {
    public ActivityLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean _͎̜̠() {
        return false;
    }
}
