package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class StateHolder3 {
    public void onCreate(Bundle bundle) { Log.d("StateHolder3", "onCreate " + bundle); }
}
