package unnamed;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

/**
 * Another's buying store (0x0818, layout autobuyshop): its owner and the zeny it spends at most (title, headers), what it
 * buys at what price (listView), the player's items it buys (listView5, the left list: a tap picks as many as it wants,
 * or asks how many of a stack while checkBox is checked, ListItemClickListener3)
 * and the picks (listView6, the right list: a tap puts one back, ListItemClickListener2), the zeny the picks bring and
 * the zeny carried after; Sell sends the picks (ListSyncClickListener, 0x0819). id is the owner's, points the store's,
 * code the zeny it spends.
 */
public final class ItemListActivity extends BaseActivity {
    public final TextView titleView, nameView, countView, scoreView, zenyLabel, zenyAfterLabel;
    public final ListView listView, listView5, listView6, leftList, rightList, itemList, sellList;
    public CheckBox checkBox;
    public InputDialog dialog;
    public int total, balance;
    public int selectedIndex = -1, selectedRow, selectedColumn, selectedCount;
    public int code, id, points;

    public ItemListActivity() {
        super(R.layout.autobuyshop);
        titleView = rootView.findViewById(R.id.textView1);
        nameView = rootView.findViewById(R.id.textView2);
        countView = rootView.findViewById(R.id.textView3);
        scoreView = rootView.findViewById(R.id.textView4);
        zenyLabel = rootView.findViewById(R.id.textView5);
        zenyAfterLabel = rootView.findViewById(R.id.textView6);
        listView = rootView.findViewById(R.id.listView1);
        listView5 = rootView.findViewById(R.id.listView5);
        listView6 = rootView.findViewById(R.id.listView6);
        leftList = listView5;
        rightList = listView6;
        itemList = listView6;
        sellList = listView6;
        checkBox = rootView.findViewById(R.id.checkBox1);
        dialog = new InputDialog(null, true, "1", view -> pickTyped());
        listView5.setOnItemClickListener(new ListItemClickListener3(this));
        listView6.setOnItemClickListener(new ListItemClickListener2(this));
        rootView.findViewById(R.id.button1).setOnClickListener(new ListSyncClickListener(this));
    }

    // Empties the lists and the totals.
    public final void clear() {
        listView.setAdapter(null);
        listView5.setAdapter(null);
        listView6.setAdapter(null);
        total = 0;
        balance = 0;
        selectedIndex = -1;
    }

    /** The amount typed in the dialog of the row asked for (selectedIndex); not a number: nothing picked. */
    public final void pickTyped() {
        try {
            pick(selectedIndex, Integer.parseInt(dialog.getInputText()));
        } catch (NumberFormatException e) {
            // nothing picked
        }
    }

    /** A row of the player's items tapped (ListItemClickListener3) without the amount asked: as many as the store buys. */
    public final void onSelected(int position, int index) {
        selectedIndex = position;
        selectedRow = index;
        pick(position, Integer.MAX_VALUE);
    }

    /** Shows the zeny the player would have after the deal. */
    public final void setZeny(int zeny) {
        zenyAfterLabel.setText(NumberFormatter.format(zeny) + " Z");
    }

    /** Shows the zeny the picks bring. */
    public final void refreshViews() {
        zenyLabel.setText(ClientMain.data.tables.messages.getMessage(1857) + " " + NumberFormatter.format(balance) + " Z");
    }

    /** Her store bought the item (0x081C: amount, price each): she wants so many less of it, and spends at most their zeny less. */
    public final void sold(int itemId, int amount, int price) {
        InventoryAdapter wanted = (InventoryAdapter) listView.getAdapter();
        for (ListItem item : wanted.items) {
            if (item.entry.id == itemId) {
                item.entry.count -= amount;
            }
        }
        wanted.notifyDataSetChanged();
        code -= amount * price;
        scoreView.setText(ClientMain.data.tables.messages.getMessage(1857) + " " + NumberFormatter.format(code) + " Z");
    }

    /** Moves as many of the player's item at position as the store buys, the amount at most (its row shows what is left). */
    public final void pick(int position, int most) {
        ListItem item = ((InventoryAdapter) listView5.getAdapter()).items.get(position);
        int amount = 0;
        for (ListItem wanted : ((InventoryAdapter) listView.getAdapter()).items) {
            if (wanted.entry.id == item.entry.id) {
                amount = Math.min(Math.min(item.entry.count, wanted.entry.count), most);
            }
        }
        InventoryAdapter right = (InventoryAdapter) listView6.getAdapter();
        for (ListItem pick : right == null ? new ArrayList<ListItem>() : right.items) {
            if (pick.entry.id == item.entry.id) {
                amount = 0;
            }
        }
        if (amount <= 0) {
            return;
        }
        ArrayList<EntryWrapper> entries = new ArrayList<>();
        ArrayList<Integer> indexes = new ArrayList<>();
        ArrayList<Integer> prices = new ArrayList<>();
        for (ListItem pick : right == null ? new ArrayList<ListItem>() : right.items) {
            entries.add(pick.entry);
            indexes.add(pick.rank);
            prices.add(pick.price);
        }
        EntryWrapper picked = item.entry.copy();
        picked.count = amount;
        entries.add(picked);
        indexes.add(item.rank);
        prices.add(item.price);
        listView6.setAdapter(new InventoryAdapter(entries, indexes, prices));
        item.entry.count -= amount;
        ArrayList<EntryWrapper> left = new ArrayList<>();
        ArrayList<Integer> leftIndexes = new ArrayList<>();
        ArrayList<Integer> leftPrices = new ArrayList<>();
        for (ListItem mine : ((InventoryAdapter) listView5.getAdapter()).items) {
            left.add(mine.entry);
            leftIndexes.add(mine.rank);
            leftPrices.add(mine.price);
        }
        listView5.setAdapter(new InventoryAdapter(left, leftIndexes, leftPrices));
        balance += amount * item.price;
        setZeny(ClientMain.player.zeny + balance);
        refreshViews();
    }

    // The store's list fills it, then brings it up with refresh(): shown when not on screen yet.
    @Override
    public void refresh() {
        if (isViewAttached()) {
            onShown();
        } else {
            show();
        }
    }

    // Shown (again after a sale): no picks yet.
    @Override
    public void onShown() {
        listView6.setAdapter(null);
        balance = 0;
        setZeny(ClientMain.player.zeny);
        refreshViews();
    }

    @Override
    public void onHidden() {
    }
}
