/*
 * Static pass-throughs to three Context calls: drawable lookup by resource id, the code cache
 * directory, and the no-backup files directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ContextFileHelper {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static File getCodeCache(Context context) {
        return context.getCodeCacheDir();
    }

    /**
     * Android's automatic backup skips files in this directory.
     */
    public static File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
