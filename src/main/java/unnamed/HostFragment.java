package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class HostFragment {
    public void onCreate(Bundle bundle) { Log.d("HostFragment", "onCreate " + bundle); }
    public void onSaveInstanceState(Bundle bundle) { Log.d("HostFragment", "onSaveInstanceState " + bundle); }
}
