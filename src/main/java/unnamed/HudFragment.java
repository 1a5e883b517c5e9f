package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class HudFragment {
    public void onCreate(Bundle bundle) { Log.d("HudFragment", "onCreate " + bundle); }
    public void onSaveInstanceState(Bundle bundle) { Log.d("HudFragment", "onSaveInstanceState " + bundle); }
}
