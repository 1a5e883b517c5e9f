/*
 * Turns a choice in a dialog into a dispatch of one item: the listener's stored index picks an id
 * from the dispatcher's itemIds, which is wrapped with a count of 1.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public final class DialogChoiceListener
implements DialogInterface.OnClickListener {
    public final Dispatcher dispatcher;
    public final int index;

    public DialogChoiceListener(Dispatcher dispatcher, int n) {
        this.dispatcher = dispatcher;
        this.index = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Dispatcher dispatcher = this.dispatcher;
        // The button index passed in by the dialog is overwritten, so every button of the dialog
        // dispatches the same item.
        n = this.index;
        EntryWrapper entryWrapper = new EntryWrapper(dispatcher.itemIds[n], 1);
        if (dispatcher == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        dispatcher.dispatch(entryWrapper);
    }
}
