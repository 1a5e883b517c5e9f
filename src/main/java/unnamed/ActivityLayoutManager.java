package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list of the character creation's hair styles: more styles than its height holds, so it scrolls. */
public final class ActivityLayoutManager extends LinearLayoutManager {
    public ActivityLayoutManager(Context context) {
        super(context);
    }
}
