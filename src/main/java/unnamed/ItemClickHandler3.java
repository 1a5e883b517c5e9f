/*
 * List click listener that looks up the clicked row's GameMenuItem and passes that item's id to
 * the owning menu fragment's select method.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ItemClickHandler3 implements AdapterView.OnItemClickListener {
    public final GameMenuFragment fragment;

    public ItemClickHandler3(GameMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GameMenuFragment fragment = this.fragment;
        if (parent == null) {
            Activity act = new Activity();
            new ActivityCallbacks2().onActivityPostResumed(act);
            return;
        }
        // The adapter must return GameMenuItem objects; any other item type makes this cast throw
        // ClassCastException.
        int itemId = ((GameMenuItem) parent.getItemAtPosition(position)).id;
        if (fragment == null) {
            new LinearLayoutManager()._͎̜̠();
        } else {
            fragment.select(itemId);
        }
    }
}
