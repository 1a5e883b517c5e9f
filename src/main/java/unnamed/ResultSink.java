package unnamed;

import android.util.Log;

public final class ResultSink {
    public void accept(ResultEntry resultEntry) { Log.d("ResultSink", "accept " + resultEntry); }
    public void clear() { Log.d("ResultSink", "clear"); }
    public void flush() { Log.d("ResultSink", "flush"); }
    public void report() { Log.w("ResultSink", "report"); }
    public void reportCode(int value) { Log.w("ResultSink", "reportCode " + value); }
    public void reportEmpty() { Log.w("ResultSink", "reportEmpty"); }
}
