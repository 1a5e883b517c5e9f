package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class SavedStateHost {
    public void onSaveInstanceState(Bundle bundle) { Log.d("SavedStateHost", "onSaveInstanceState " + bundle); }
}
