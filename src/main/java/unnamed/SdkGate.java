/*
 * Holds a flag, set when the interface is initialized, that is true on Android API level 27 or
 * newer.
 */
package unnamed;

import android.os.Build;

public interface SdkGate {
    public static final boolean IS_API_27_OR_NEWER = Build.VERSION.SDK_INT >= 27;
}
