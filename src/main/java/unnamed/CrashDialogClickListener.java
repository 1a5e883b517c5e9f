/*
 * Routes a click on a crash dialog button to the crash handler, choosing the action from a mode
 * code fixed at construction rather than from the clicked button index. Modes 0 and 3 reopen the
 * error with an extra detail line: a resource name or a corrupted file's path. Mode 2 deletes the
 * corrupted file before passing the crash on. Every other mode forwards the thread and throwable
 * to handleException unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.io.File;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public final class CrashDialogClickListener implements DialogInterface.OnClickListener {
    public final CrashHandler handler;
    public final Thread thread;
    public final Throwable throwable;
    public final int which;

    /**
     * The two constructors store the same four values and differ only in parameter order, so
     * callers may pass the thread and throwable either way round.
     */
    public CrashDialogClickListener(CrashHandler crashHandler, Thread thread, Throwable th, int i) {
        this.which = i;
        this.handler = crashHandler;
        this.thread = thread;
        this.throwable = th;
    }

    public CrashDialogClickListener(CrashHandler crashHandler, Throwable th, Thread thread, int i) {
        this.which = i;
        this.handler = crashHandler;
        this.throwable = th;
        this.thread = thread;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog's own button index i is ignored; behaviour depends only on the which value
        // given at construction.
        switch (this.which) {
            case 0: {
                Objects.requireNonNull(this.handler);
                // Mode 0 assumes the throwable is a ResourceLoadException; any other type fails
                // here with ClassCastException before the handler is used.
                String resourceName = ((ResourceLoadException) this.throwable).resourceName;
                if (this.handler == null) {
                    new TransformGroup().getScaleX();
                    return;
                }
                this.handler.showErrorWithDetail("Resource name", resourceName, this.thread, this.throwable);
                return;
            }
            case 1:
                if (this.handler == null) {
                    new CrashFallback().onMissingHandler();
                    return;
                }
                this.handler.handleException(this.thread, this.throwable);
                return;
            case 2: {
                Objects.requireNonNull(this.handler);
                // Modes 2 and 3 both assume a CorruptedFileException carrying the file to act on.
                File file = ((CorruptedFileException) this.throwable).file;
                if (file == null) {
                    new CPtr().getPeer();
                    return;
                }
                // The delete result is not checked, so the crash is passed on whether or not the
                // file was actually removed.
                file.delete();
                this.handler.handleException(this.thread, this.throwable);
                return;
            }
            case 3: {
                Objects.requireNonNull(this.handler);
                File file = ((CorruptedFileException) this.throwable).file;
                if (file == null) {
                    new CrashFallback().onMissingFile();
                    return;
                }
                // The absolute path is shown rather than the file name so the user can locate the
                // corrupted file.
                String absolutePath = file.getAbsolutePath();
                if (this.handler == null) {
                    Activity activity = new Activity();
                    new ActivityTracker().onActivityStopped(activity);
                    return;
                }
                this.handler.showErrorWithDetail("Corrupted file name", absolutePath, this.thread, this.throwable);
                return;
            }
            default:
                if (this.handler == null) {
                    new DialogFallback().onMissingHandler();
                    return;
                }
                this.handler.handleException(this.thread, this.throwable);
                return;
        }
    }
}
