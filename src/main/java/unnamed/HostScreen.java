package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class HostScreen {
    public void onCreate(Bundle bundle) { Log.d("HostScreen", "onCreate " + bundle); }
}
