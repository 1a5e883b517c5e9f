package unnamed;

import android.util.Log;

public final class DrawableHelper {
    public int changingConfigurations;

    public int getChangingConfigurations() { return changingConfigurations; }
    public void handleNull() { Log.d("DrawableHelper", "handleNull"); }
    public void jumpToCurrentState() { Log.d("DrawableHelper", "jumpToCurrentState"); }
}
