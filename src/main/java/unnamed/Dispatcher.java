package unnamed;

import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

/**
 * The item description window (itemdesc.xml): dispatch puts an item in it (an inventory item's VIEW, a chat
 * item link, a shop or barter row), refresh shows the last one put: its name and the item table's description.
 * The ids of the items put (itemIds) are what DialogChoiceListener picks from. Other events wait in a queue until
 * flush(); signals (negative codes) are kept as the last signal; stop() closes it to new items.
 */
public final class Dispatcher extends DispatcherBase {
    public final ArrayList<EntryWrapper> entries = new ArrayList<>();
    public final ArrayList<Object> queue = new ArrayList<>();
    public int[] itemIds = new int[0];
    public int lastSignal;
    public boolean stopped;

    public Dispatcher() {
        super(R.layout.itemdesc);
    }

    public final void add(EntryWrapper entry) {
        dispatch(entry);
    }

    public final void dispatch(EntryWrapper entry) {
        if (!stopped && entry != null) {
            entries.add(entry);
        }
    }

    public final void dispatch(Object event) {
        queue.add(event);
    }

    public final void post(int code) {
        queue.add(code);
    }

    public final void signal(int code) {
        lastSignal = code;
    }

    public final void flush() {
        queue.clear();
    }

    public final void stop() {
        stopped = true;
    }

    @Override
    public final void refresh() {
        itemIds = new int[entries.size()];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = entries.get(i).id;
        }
        show();
    }

    @Override
    public final void close() {
        refresh();
    }

    @Override
    public final void onShown() {
        if (entries.isEmpty()) {
            return;
        }
        EntryWrapper entry = entries.get(entries.size() - 1);
        ItemData item = ClientMain.data.items.get(entry.id);
        ((TextView) rootView.findViewById(R.id.textView1)).setText(entry.getName());
        ((TextView) rootView.findViewById(R.id.textView2)).setText(GameHud.formatColored(item == null ? null : item.description, false));
    }

    @Override
    public final void onHidden() {
        entries.clear();
        queue.clear();
    }
}
