package unnamed;

import android.text.InputFilter;
import android.util.Log;

public final class InputFilterHelper {
    public boolean enabled;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void wrapFilters(InputFilter[] inputFilters) { Log.d("InputFilterHelper", "wrapFilters " + inputFilters); }
}
