package unnamed;

import android.widget.ListView;

/** A page of a paged list window (mail pages): its type, its list, and whether it has been loaded. */
public final class PageHolder {
    public final int type;
    public ListView listView;
    public boolean loaded;

    public PageHolder(int type) {
        this.type = type;
        listView = new ListView(ClientMain.activity);
        // A tapped mail is asked for (0x09EA: its type, its id); its text comes back in 0x09EB.
        listView.setOnItemClickListener((parent, view, position, id) ->
                ClientMain.connection.send(new OutgoingPacket2(type, ((ItemRow) parent.getItemAtPosition(position)).item.id, 18)));
    }
}
