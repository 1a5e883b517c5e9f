package unnamed;

import android.app.AlertDialog;
import android.os.Looper;

/**
 * Catches what a thread of the client throws and shows it in a dialog on the activity: missing resources and
 * corrupted files get their own buttons (details, delete the file); closing the dialog hands the error on to
 * the handler that was installed before (which ends the process).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final GameActivity activity;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(GameActivity activity) {
        this.activity = activity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        this.previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showError(thread, error);
        } else {
            activity.post(() -> showError(thread, error));
        }
    }

    public final void showError(Thread thread, Throwable error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Error")
                .setMessage(String.valueOf(error))
                .setCancelable(true)
                .setOnCancelListener(new CrashDialogListener(this, thread, error, 0))
                .setPositiveButton("OK", new CrashDialogClickListener(this, thread, error, 1));
        if (error instanceof ResourceLoadException) {
            builder.setNeutralButton("Details", new CrashDialogClickListener(this, thread, error, 0));
        } else if (error instanceof CorruptedFileException) {
            builder.setNegativeButton("Delete file", new CrashDialogClickListener(this, thread, error, 2));
            builder.setNeutralButton("Details", new CrashDialogClickListener(this, error, thread, 3));
        }
        builder.show();
    }

    public final void showErrorWithDetail(String title, String detail, Thread thread, Throwable error) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(detail)
                .setCancelable(true)
                .setOnCancelListener(new CrashDialogListener(this, thread, error, 1))
                .setPositiveButton("OK", new CrashDialogClickListener(this, thread, error, 1))
                .show();
    }

    public final void handleCrash(Thread thread, Throwable error) {
        handleException(thread, error);
    }

    public final void handleException(Thread thread, Throwable error) {
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
