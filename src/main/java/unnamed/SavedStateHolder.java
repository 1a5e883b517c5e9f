package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class SavedStateHolder {
    public void onSaveInstanceState(Bundle bundle) { Log.d("SavedStateHolder", "onSaveInstanceState " + bundle); }
}
