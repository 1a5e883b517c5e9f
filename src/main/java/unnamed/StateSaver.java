package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class StateSaver {
    public void onSaveInstanceState(Bundle bundle) { Log.d("StateSaver", "onSaveInstanceState " + bundle); }
}
