package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class InstanceStateOwner {
    public void onSaveInstanceState(Bundle bundle) { Log.d("InstanceStateOwner", "onSaveInstanceState " + bundle); }
}
