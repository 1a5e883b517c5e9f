package unnamed;

import android.util.Log;

public final class MutableDrawable {
    public MutableDrawable mutate() { return this; }
    public void refresh() { Log.d("MutableDrawable", "refresh"); }
}
