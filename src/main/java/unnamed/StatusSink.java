package unnamed;

import android.util.Log;

public final class StatusSink {
    public void post(int value) { Log.d("StatusSink", "post " + value); }
}
