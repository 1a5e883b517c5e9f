package unnamed;

import android.widget.ListView;

/** The friend list window: its list and the friend chosen in it. */
public final class FriendsListFragment {
    public final ListView listView = new ListView(ClientMain.activity);
    public int selectedIndex = -1;
    public boolean open;

    public final boolean isActive() {
        return open;
    }

    public final void setOpen(boolean open) {
        this.open = open;
        if (open) {
            reload();
        }
    }

    public final void reload() {
        listView.setAdapter(new FriendsAdapter());
    }
}
