package unnamed;

import android.util.Log;

public final class ViewInvalidator {
    public void invalidate() { Log.d("ViewInvalidator", "invalidate"); }
}
