/*
 * Exposes a ListView, together with operations to refresh it, query its visibility and hide it.
 */
package unnamed;

import android.widget.ListView;

public interface ListViewHost {
    ListView getListView();
    void refresh();
    boolean isShown();
    void hide();
}
