/*
 * Builds the guild positions screen from the guild_positions layout. The constructor finds a list
 * view and four text views and fills the labels with messages 512 to 515. When onLayoutReady is
 * called, the list gets a new PositionsAdapter.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class GuildPositionsFragment extends BaseFragment
{
    public ListView listView;
    public TextView textView1;
    /**
     * The labels are assigned in the order textView1, textView4, textView3, textView2 to messages
     * 512 to 515, so textView4 shows 513 and textView2 shows 515.
     */
    public TextView textView4;
    public TextView textView3;
    public TextView textView2;

    /**
     * Views are looked up and labels filled in the constructor, which relies on mLayout already
     * existing once the super constructor returns.
     */
    public GuildPositionsFragment()
    {
        super(R.layout.guild_positions);
        this.listView = mLayout.findViewById(R.id.listView1);
        this.textView1 = mLayout.findViewById(R.id.textView1);
        this.textView4 = mLayout.findViewById(R.id.textView4);
        this.textView3 = mLayout.findViewById(R.id.textView3);
        this.textView2 = mLayout.findViewById(R.id.textView2);
        textView1.setText(ClientMain.data.tables.messages.getMessage(512));
        textView4.setText(ClientMain.data.tables.messages.getMessage(513));
        textView3.setText(ClientMain.data.tables.messages.getMessage(514));
        textView2.setText(ClientMain.data.tables.messages.getMessage(515));
    }

    @Override
    public final void onLayoutReady()
    {
        // Each call creates a fresh adapter, so a second layout-ready call discards the state of
        // the earlier adapter.
        ListView view = this.listView;
        PositionsAdapter adapter = new PositionsAdapter();
        view.setAdapter(adapter);
    }
}
