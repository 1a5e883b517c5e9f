package unnamed;

import android.util.Log;

public final class StateHolderHelper {
    public void reset() { Log.d("StateHolderHelper", "reset"); }
}
