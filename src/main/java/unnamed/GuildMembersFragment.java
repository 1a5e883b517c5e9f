/*
 * Fragment built on the guild_members layout that keeps a per-instance bitmap map and the layout's
 * list view. When the layout is ready it sums the count of every guild member on the player's
 * board into total. It then attaches a new MemberAdapter to the list view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;

public final class GuildMembersFragment extends BaseFragment {
    public HashMap<String, Bitmap> bitmaps;
    public ListView listView;
    /**
     * Sum of count over all board members. For counts 3, 0 and 5 it becomes 8.
     */
    public int total;

    public GuildMembersFragment() {
        super(R.layout.guild_members);
        HashMap<String, Bitmap> m = new HashMap<>();
        this.bitmaps = m;
        // The lookup runs on mLayout right after the super call, so the base constructor has to
        // have set mLayout already.
        ListView lv = (ListView) this.mLayout.findViewById(R.id.listView1);
        this.listView = lv;
    }

    @Override
    public final void onLayoutReady() {
        // Reset first so that repeated calls recompute the total instead of adding to the previous
        // one.
        this.total = 0;
        AbstractCollection members = ClientMain.player.board.members;
        if (members == null) {
            new PaintStyle().setStrokeWidth(Float.intBitsToFloat(0xfffffffb));
        } else {
            Iterator<GuildMember> iter = ((AbstractCollection<GuildMember>) members).iterator();
            GuildMember guildMember2;
            while (iter.hasNext()) {
                guildMember2 = iter.next();
                int memberTotal = guildMember2.count;
                int old = this.total;
                // Plain int addition, so a very large sum wraps around without any error.
                this.total = old + memberTotal;
            }
            ListView listView = this.listView;
            MemberAdapter adapter = new MemberAdapter();
            if (listView == null) {
                new LinearLayoutManager()._̮̫̒();
            } else {
                // A fresh adapter is created and attached on each call.
                listView.setAdapter(adapter);
            }
        }
    }
}
