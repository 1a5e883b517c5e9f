package unnamed;

import android.util.Log;

public final class SegmentBuffer {
    public void fill(Segment[] segments, int value) { Log.d("SegmentBuffer", "fill " + segments + " " + value); }
}
