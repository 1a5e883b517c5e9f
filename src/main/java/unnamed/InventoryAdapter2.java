/*
 * Builds a fixed list of ActionEvent rows from the current scene state for an Android list. Type 4
 * lists every extras entry; any other type lists only the slot entries of that type that are not
 * cooling down. The array is built once in the constructor, and the adapter methods read from it
 * by position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.Map;

public final class InventoryAdapter2 extends BaseAdapter {
    public ActionEvent[] items;

    public InventoryAdapter2(int n) {
        // Starts empty so the adapter reports zero rows when there is no scene state to read.
        this.items = new ActionEvent[0];
        SceneState state = ClientMain.player;

        if (state == null) {
            Logger.log("Requested inventory adapter init while not ingame");
            return;
        }
        if (n != 4) {
            // Sized for every slot and trimmed afterwards: with 5 slots of which 2 pass the
            // filters, counter ends at 2 and copyOf keeps those 2.
            ActionEvent[] array = new ActionEvent[state.entries.size()];
            int counter = 0;
            for (Map.Entry<Integer, EntryWrapper> entry : ClientMain.player.entries.entrySet()) {
                final int value = entry.getKey();
                final EntryWrapper entry2 = entry.getValue();
                if (entry2 == null) {
                    continue;
                }
                // Only entries whose cooldown is zero or less are listed.
                if (entry2.cooldown > 0) {
                    continue;
                }
                if (GameConstants.typeOf(entry2.id) != n) {
                    continue;
                }
                array[counter++] = new ActionEvent(entry2, value);
            }
            this.items = Arrays.copyOf(array, counter);
        }
        else {
            // Extras are not filtered, so every entry gets a row, including one whose value is
            // null.
            this.items = new ActionEvent[state.extras.size()];
            int count = 0;
            for (Map.Entry<Integer, EntryWrapper> entry : ClientMain.player.extras.entrySet()) {
                this.items[count++] = new ActionEvent(entry.getValue(), entry.getKey());
            }
        }
    }

    @Override
    public final int getCount() {
        return this.items.length;
    }

    @Override
    public final Object getItem(int n) {
        return this.items[n];
    }

    @Override
    public final long getItemId(int n) {
        // The row id is the id of the wrapped entry, so two rows for the same id give equal ids.
        return this.items[n].entry.id;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        // A new view is built for each call; the recycled view argument is not used.
        return this.items[n].createView();
    }
}
