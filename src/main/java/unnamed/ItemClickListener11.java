/*
 * Dialog click handler that, whichever button is pressed, sends a packet naming one inventory item
 * over the app connection.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class ItemClickListener11 implements DialogInterface.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;

    public ItemClickListener11(ItemAdapter itemAdapter, int i) {
        this.adapter = itemAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConnectionThread connection = ClientMain.connection;
        // The item id is read at click time from the index captured at construction, and it is
        // sent together with the value 27.
        OutgoingPacket2 packet = new OutgoingPacket2(this.adapter.items[this.position].entry.id, 27);
        if (connection == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityPostStarted(activity);
        } else {
            connection.send(packet);
        }
    }
}
