package unnamed;

import android.util.Log;

public final class Diagnostics {
    public boolean visible;
    public boolean running;

    public void check() { Log.d("Diagnostics", "check"); }
    public void dismiss() { visible = false; }
    public void dump() { Log.d("Diagnostics", "dump"); }
    public void finish() { running = false; }
    public void log() { Log.d("Diagnostics", "log"); }
    public void report() { Log.w("Diagnostics", "report"); }
    public void runCheck() { Log.d("Diagnostics", "runCheck"); }
    public void trace() { Log.d("Diagnostics", "trace"); }
    public void traceEmpty() { Log.d("Diagnostics", "traceEmpty"); }
}
