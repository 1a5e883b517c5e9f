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
    }
}
