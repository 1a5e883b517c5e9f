/*
 * Shows the guild_expulsions layout with two headings taken from message-table entries 408 and
 * 463, and gives its list an EmptyListAdapter once the layout is ready.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

public final class GuildExpulsionsActivity extends BaseFragment {

  /**
   * Field initializers run after the super constructor returns, so BaseFragment must already have
   * set mLayout by then.
   */
  public TextView title = mLayout.findViewById(R.id.textView1);
  public TextView subtitle = mLayout.findViewById(R.id.textView2);
  public ListView list = mLayout.findViewById(R.id.listView1);

  public GuildExpulsionsActivity() {
    super(R.layout.guild_expulsions);
    this.title.setText(ClientMain.data.tables.messages.getMessage(408));
    this.subtitle.setText(ClientMain.data.tables.messages.getMessage(463));
  }

  @Override
  public final void onLayoutReady() {
    var list = this.list;
    var listAdapter = new EmptyListAdapter();
    if (list == null) {
      new LinearLayoutManager()._͎̜̠();
      return;
    }
    // With an EmptyListAdapter attached, the list shows no rows.
    list.setAdapter(listAdapter);
  }
}
