package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class HostActivity {
    public void onCreate(Bundle bundle) { Log.d("HostActivity", "onCreate " + bundle); }
}
