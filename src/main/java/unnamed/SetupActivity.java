package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class SetupActivity {
    public void onCreate(Bundle bundle) { Log.d("SetupActivity", "onCreate " + bundle); }
}
