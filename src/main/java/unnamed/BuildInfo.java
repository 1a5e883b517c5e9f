package unnamed;

import android.os.Build;

public final class BuildInfo {
    public static boolean supportsEdgeEffect() {
        return Build.VERSION.SDK_INT >= 31;
    }
}
