/*
 * One cancel listener serves three behaviours chosen by kind, and target is cast to a different
 * type for each, so callers must pair them correctly. Kind 0 rethrows a stored load exception.
 * Kind 1 clears the pending dialog, hides the host's primary and secondary views and, when a
 * connection exists, sends a request built from the dialog's code. Any other kind hides a
 * BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public final class CancelListener2 implements DialogInterface.OnCancelListener {
    /**
     * Its type depends on kind: LuaLoadException for 0, DialogState for 1, BaseActivity otherwise;
     * a mismatch throws ClassCastException when the dialog is cancelled.
     */
    public final Object target;

    public final int kind;

    public CancelListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch(kind) {
            case 0:
                // Cancelling turns the stored exception into a thrown LoadException, so it
                // propagates out of the dialog callback.
                throw new LoadException((LuaLoadException) target);

            case 1:
                DialogState st = (DialogState) target;
                // Cleared first, so the state stops pointing at the cancelled dialog even if a
                // later step returns early.
                st.pendingDialog = null;
                if (st.host.primary == null) {
                    DataRequest request = new DataRequest();
                    ErrorHandler handler = new ErrorHandler();
                    handler.handle(request);
                    return;
                }
                st.host.primary.hide();
                if (st.host.secondary == null) {
                    ActivityCallbacks2 callbacks = new ActivityCallbacks2();
                    callbacks.onActivityResumed(new Activity());
                    return;
                }
                st.host.secondary.hide();
                // Without a connection, cancelling only hides the views and nothing is sent.
                if (ClientMain.connection == null)
                    return;
                ClientRequest clientSendRequest = new ClientRequest(st.code, (byte) -1);
                if (ClientMain.connection == null) {
                    Bundle saved = new Bundle();
                    new ComponentActivity().onCreate(saved);
                    return;
                }
                ClientMain.connection.send(clientSendRequest);

                return;

            default:
                BaseActivity activity = (BaseActivity) target;
                if (activity == null) {
                    new DrawableHelper().getChangingConfigurations();
                    return;
                }
                // Reached for every kind other than 0 and 1.
                activity.hide();
        }
    }
}
