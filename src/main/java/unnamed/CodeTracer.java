package unnamed;

import android.util.Log;

public final class CodeTracer {
    public void traceCode(int value) { Log.d("CodeTracer", "traceCode " + value); }
}
