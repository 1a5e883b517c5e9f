package unnamed;

import android.app.AlertDialog;
import android.widget.ListView;

import com.arunafeltzro.andro.R;

/** The friend list window (layout friends): its list of the player's friends and the friend chosen in it. */
public final class FriendsListFragment extends BaseActivity {
    public final ListView listView;
    public int selectedIndex = -1;

    public FriendsListFragment() {
        super(R.layout.friends);
        listView = rootView.findViewById(R.id.listView1);
        // A tap on a friend offers to whisper to or delete them (MenuClickListener: 0, 1).
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            new AlertDialog.Builder(ClientMain.activity)
                    .setItems(new String[]{"Whisper", "Delete"}, new MenuClickListener(this))
                    .show();
        });
    }

    public final void setOpen(boolean open) {
        reload();
    }

    public final void reload() {
        listView.setAdapter(new FriendsAdapter());
    }

    @Override
    public void onShown() {
        reload();
    }

    @Override
    public void onHidden() {
    }
}
