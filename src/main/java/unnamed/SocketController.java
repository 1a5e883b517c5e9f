package unnamed;

import android.text.InputFilter;
import android.util.Log;

public final class SocketController {
    public boolean enabled;
    public boolean ready;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setReady(boolean ready) { this.ready = ready; }
    public void attach(InputFilter[] inputFilters) { Log.d("SocketController", "attach " + inputFilters); }
    public void disconnect(boolean flag) { Log.d("SocketController", "disconnect " + flag); }
    public void report(boolean flag) { Log.w("SocketController", "report " + flag); }
}
