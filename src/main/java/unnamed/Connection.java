package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

/**
 * The party window (hud.connection): the members of the member list (0xFB, 0x104) by name; a member
 * touched is acted on by ListItemClickListener.
 */
public final class Connection extends Controller {
    public final ListView list;

    public Connection() {
        super(new BaseActivity(R.layout.party) {
            // Shown again (refresh: the party packets): the member list as it stands.
            @Override
            public void onShown() {
                ClientMain.activity.hud.connection.onRefresh();
            }

            @Override
            public void onHidden() {
            }
        });
        list = window.rootView.findViewById(R.id.listView1);
        list.setOnItemClickListener(new ListItemClickListener(this));
    }

    @Override
    public final void onOpen() {
        onRefresh();
    }

    @Override
    public final void onRefresh() {
        ArrayList<PartyDialogOwner> rows = new ArrayList<>();
        RecordTable records = ClientMain.player.records;
        if (records != null) {
            for (RecordEntry entry : records.entries) {
                PartyDialogOwner.Member member = new PartyDialogOwner.Member();
                member.id = entry.id;
                member.name = entry.name;
                rows.add(new PartyDialogOwner(member));
            }
        }
        list.setAdapter(new ArrayAdapter<>(ClientMain.activity, R.layout.party_item, R.id.textView1, rows));
    }

    // The list shown again (ScreenUpdateHandler: a member's state changed).
    public final void flush() {
        onRefresh();
    }
}
