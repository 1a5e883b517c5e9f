package androidx.recyclerview.widget;

// Stand-in for AndroidX StaggeredGridLayoutManager: only the secondary orientation helper that
// StaggeredLayoutHelper reads for its anchor (no client file lays a list out with it).

import unnamed.ChildEdgeHelper;

public class StaggeredGridLayoutManager {
    public ChildEdgeHelper _͒̈́͘_2;
}
