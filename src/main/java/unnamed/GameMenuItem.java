/*
 * A game menu row whose title is looked up from its numeric id when it is built, and written into
 * the row's text view on bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class GameMenuItem
extends MenuItemBase {
    public int id;
    public String title;

    public GameMenuItem(int n) {
        super(R.layout.gamemenu_item);
        this.id = n;
        // The title is resolved once here; changing id later does not update it.
        this.title = ResultMapper.nameOf(n);
    }

    @Override
    public final void bind() {
        View view = this.itemView;
        if (view == null) {
            new ViewHelper().getRotation();
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.textView1);
        String title = this.title;
        if (textView == null) {
            new BoardScreen().refreshLayout();
            return;
        }
        textView.setText(title);
    }
}
