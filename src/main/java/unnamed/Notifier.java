package unnamed;

import android.util.Log;

public final class Notifier {
    public boolean visible;

    public void dismiss() { visible = false; }
    public void emit() { Log.d("Notifier", "emit"); }
    public void notifyChange() { Log.d("Notifier", "notifyChange"); }
    public void notifyChanged() { Log.d("Notifier", "notifyChanged"); }
}
