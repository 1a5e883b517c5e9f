package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BundleHandler {
    public void onCreate(Bundle bundle) { Log.d("BundleHandler", "onCreate " + bundle); }
    public void onSaveInstanceState(Bundle bundle) { Log.d("BundleHandler", "onSaveInstanceState " + bundle); }
}
