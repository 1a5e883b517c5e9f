/*
 * Relays a cancelled crash dialog to a CrashHandler: when the dialog is cancelled, the thread and
 * throwable stored at construction are passed to the handler's handleCrash.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public final class CrashDialogListener implements DialogInterface.OnCancelListener {

    /**
     * id is stored as kindCode; when a handler is present, case 0 and every other kindCode value
     * lead to the same handleCrash call.
     */
    public CrashDialogListener(CrashHandler handler, Thread thread, Throwable error, int id) {
        kindCode = id;
        ownerHandler = handler;
        sourceThread = thread;
        sourceError = error;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

        switch (kindCode) {
            case 0 -> {
                if (ownerHandler == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new LifecycleRecorder().onActivitySaveInstanceState(activity, bundle);
                    return;
                }
                ownerHandler.handleCrash(sourceThread, sourceError);
                return;
            }
        }

        if (ownerHandler == null) {
            new VectorPathItem().getTrimPathStart();
            return;
        }
        ownerHandler.handleCrash(sourceThread, sourceError);
    }

    /**
     * All four fields are final and are set once in the constructor, before any cancel event can
     * arrive.
     */
    public final int kindCode;
    public final CrashHandler ownerHandler;
    public final Thread sourceThread;
    public final Throwable sourceError;
}
