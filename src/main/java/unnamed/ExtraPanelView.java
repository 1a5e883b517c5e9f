/*
 * A fragment on the guild_skills layout that shows a header formatted with the session owner's
 * guild level and fills a list through GuildSkillAdapter.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

public final class ExtraPanelView extends BaseFragment {

    public ExtraPanelView() {
        super(R.layout.guild_skills);
    }

    /**
     * Field initializers run after the BaseFragment constructor returns, so they look up these
     * children in whatever view that constructor has set.
     */
    public ListView listView = (ListView) mLayout.findViewById(R.id.listView1);
    public TextView textView = (TextView) mLayout.findViewById(R.id.textView1);

    /**
     * Message 285 is used as a format string with the guild level as its single argument, and each
     * bind installs a new adapter.
     */
    @Override
    public final void onLayoutReady() {
        TextView label = this.textView;
        MessageTableLoader loader = ClientMain.data.tables.messages;
        if (loader == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        String text = String.format(loader.getMessage(285),
                Integer.valueOf(ClientMain.player.board.level));
        if (label == null) {
            new ComponentActivity().setContentView(-1);
            return;
        }
        label.setText(text);
        ListView list = this.listView;
        GuildSkillAdapter adapter = new GuildSkillAdapter();
        if (list == null) {
            new ComponentActivity().setContentView(2);
            return;
        }
        list.setAdapter(adapter);
    }
}
