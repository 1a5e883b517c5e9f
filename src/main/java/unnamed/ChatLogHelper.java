package unnamed;

import android.util.Log;

public class ChatLogHelper {
    public boolean visible;

    public void clear() { visible = false; }
    public void close() { visible = false; }
    public void flush() { Log.d("ChatLogHelper", "flush"); }
    public void flushLog() { Log.d("ChatLogHelper", "flushLog"); }
    public void hide() { visible = false; }
    public void log() { Log.d("ChatLogHelper", "log"); }
    public void logEmpty() { Log.d("ChatLogHelper", "logEmpty"); }
    public void logEvent() { Log.d("ChatLogHelper", "logEvent"); }
    public void logMissing() { Log.w("ChatLogHelper", "logMissing"); }
    public void record() { Log.d("ChatLogHelper", "record"); }
    public void reportChat() { Log.w("ChatLogHelper", "reportChat"); }
    public void reset() { visible = false; }
    public void traceAlt() { Log.d("ChatLogHelper", "traceAlt"); }
    public void update() { Log.d("ChatLogHelper", "update"); }
}
