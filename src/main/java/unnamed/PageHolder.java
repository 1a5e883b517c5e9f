package unnamed;

import android.view.View;
import android.widget.ListView;

import com.arunafeltzro.andro.R;

/** A page of a paged list window (mail pages, rodex_page): its type, its list and Write button, and whether it has been loaded. */
public final class PageHolder {
    public final int type;
    public ListView listView;
    public boolean loaded;

    public PageHolder(int type) {
        this.type = type;
        View page = LayoutInflater2.inflate(ClientMain.activity, R.layout.rodex_page);
        listView = page.findViewById(R.id.listView1);
        // A tapped mail is asked for (0x09EA: its type, its id); its text comes back in 0x09EB.
        listView.setOnItemClickListener((parent, view, position, id) ->
                ClientMain.connection.send(new OutgoingPacket2(type, ((ItemRow) parent.getItemAtPosition(position)).item.id, 18)));
        // Write: the letter window, and the server asked to open one (0x0A08, no recipient yet); its answer (0x0A0A) clears it.
        page.findViewById(R.id.button1).setOnClickListener(v -> {
            ClientMain.activity.hud.letterWrite.show();
            ClientMain.connection.send(new OutgoingPacket2("", 17));
        });
    }
}
