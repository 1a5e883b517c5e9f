/*
 * When a row of the settings list is clicked, dispatches that row's entry through the HUD
 * dispatcher and then asks the dispatcher to refresh.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedList;

public final class ItemClickListener8
implements AdapterView.OnItemClickListener {
    public final SettingsPanel panel;

    public ItemClickListener8(SettingsPanel settingsPanel) {
        this.panel = settingsPanel;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        SettingsPanel settingsPanel = this.panel;
        if (settingsPanel == null) {
            DataRequest dataRequest = new DataRequest();
            new ErrorHandler().handle(dataRequest);
            return;
        }
        // The clicked position n is used directly as an index into this list, so it must return
        // rows in the same order the adapter shows them.
        LinkedList<ActionEvent> rows = settingsPanel.getEntries(false);
        if (rows == null) {
            ViewHelper viewHelper = new ViewHelper();
            viewHelper.setRotation(Float.intBitsToFloat(-8));
            return;
        }
        // LinkedList.get walks the list, so the cost grows with the row position.
        ActionEvent actionEvent = rows.get(n);
        Dispatcher dispatcher = ClientMain.activity.hud.dispatcher;
        EntryWrapper entry = actionEvent.entry;
        if (dispatcher == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPrePaused(activity);
            return;
        }
        dispatcher.dispatch(entry);
        // The dispatcher is read again from the HUD after dispatching rather than reusing the
        // earlier reference.
        DispatcherBase dispatcherBase = ClientMain.activity.hud.dispatcher;
        if (dispatcherBase == null) {
            new ByteUtils().reset();
            return;
        }
        dispatcherBase.refresh();
    }
}
