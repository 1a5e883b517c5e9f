package androidx.recyclerview.widget;

// Stand-in for AndroidX GridLayoutManager: a LinearLayoutManager that puts spanCount items in each row.

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = Math.max(1, spanCount);
    }
}
