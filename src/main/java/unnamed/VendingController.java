/*
 * Runs a vending window whose list shows a set number of rows, each a CounterItem held in an
 * AutobuyAdapter. setMode picks one of two modes. In withdrawing mode, rows take goods out of the
 * player's cart map ClientMain.player.extras; in the other mode, rows only collect counts.
 * adjustItem puts an incoming ActionEvent into the row that already holds the same index, or else
 * the first blank row, then rebuilds the adapter so the list redraws. submit ends a round: in
 * withdrawing mode it merges the rows back into the cart before sending one of two requests,
 * otherwise it blanks the rows. Showing the window runs resetView and hiding it always runs
 * submit.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.arunafeltzro.andro.R;

import java.util.HashMap;
import java.util.LinkedList;

public final class VendingController extends BaseActivity {
    public TextView titleText;
    public EditText countInput;
    public Button submitButton;
    public ListView listView;
    public EditText searchInput;

    /**
     * Set by setMode; adjustItem and submit each branch on it first.
     */
    public boolean withdrawing;
    /**
     * Passed to every adapter that adjustItem builds and chooses what submit sends; submit sets it
     * back to false after sending, and in withdrawing mode adjustItem takes goods out of the cart
     * only while it is false.
     */
    public boolean confirmed;
    public boolean dirty;

    /**
     * Built in the field initializer, which runs before the constructor body, so it already exists
     * when the constructor hands it to submitButton.
     */
    public ItemSellClickListener clickListener = new ItemSellClickListener(this);

    /**
     * Clears the current rows first, then records the mode and rebuilds the list with length blank
     * rows, so no row from the old mode is kept. Message 225 titles withdrawing mode and hides the
     * count field; message 1721 titles the other mode and re-enables the field, and each puts the
     * inventory into its own state, 4 or 1.
     */
    public final void setMode(int length, boolean sellMode) {
        refresh();
        this.withdrawing = sellMode;
        if (sellMode) {
            titleText.setText(ClientMain.data.tables.messages.getMessage(225));
            countInput.setVisibility(View.INVISIBLE);

            ClientMain.activity.hud.inventory.setState(4);
        } else {
            titleText.setText(ClientMain.data.tables.messages.getMessage(1721));
            countInput.setVisibility(View.VISIBLE);
            countInput.setEnabled(true);

            ClientMain.activity.hud.inventory.setState(1);
        }

        fillList(length);
    }

    public VendingController() {
        super(R.layout.open_vending);

        titleText = (TextView) rootView.findViewById(R.id.textView1);
        searchInput = (EditText) rootView.findViewById(R.id.editText1);
        countInput = (EditText) rootView.findViewById(R.id.editText2);
        submitButton = (Button) rootView.findViewById(R.id.button1);
        submitButton.setOnClickListener(clickListener);
        listView = (ListView) rootView.findViewById(R.id.listView1);

        searchInput.setHint(ClientMain.data.tables.messages.getMessage(283));
    }

    // As many empty rows as the shop lists (fillList), which the caller fills anew.
    public final void setCount(int count) {
        fillList(count);
    }

    // Opens (or closes) the shop's list for selling.
    public final void toggle(short length, boolean sell) {
        show();
        setMode(length, sell);
        dirty = true;
    }

    // Empties the rows, which the caller fills anew; the window stays as it stands (onShown would reset it).
    @Override
    public void refresh() {
        clearItems();
    }

    public final void clearItems() {
        // Clears each row that holds an entry, then rebuilds the list with the same number of
        // blank rows, so the row count stays but the contents go.
        for (int f = 0; f < listView.getCount(); f++) {
            CounterItem counter = (CounterItem) listView.getItemAtPosition(f);
            if (counter.event.entry != null)
                counter.clear();
        }

        this.fillList(listView.getCount());
    }

    /**
     * Each call makes a new list of length null placeholders and a new adapter with its flag
     * false; a length of 0 gives an empty list.
     */
    public final void fillList(int length) {
        LinkedList<CounterItem> itemList = new LinkedList<>();

        for (int f = 0; f < length; f++)
            itemList.add(null);

        listView.setAdapter(new AutobuyAdapter(itemList, false));
    }

    /**
     * Sets the count field to message 1736 formatted with price, then takes count off each vending
     * row whose entry id equals shrink; for example, shrink 7 and count 3 turn a row counting 10
     * into 7. The rows are copied into a new list shown here with the adapter flag true, and the
     * copy holds the same CounterItem objects, so the subtraction shows in both lists.
     */
    public final void updateTotal(int shrink, int count, int price) {
        countInput.setText(String.format(ClientMain.data.tables.messages.getMessage(1736), CryptoUtil.format(price)));

        // Rows are read through the HUD's vending controller, not through this.listView.
        final ListView shopList = ClientMain.activity.hud.vending.listView;
        final AutobuyAdapter adapter = ((AutobuyAdapter) shopList.getAdapter());

        for (int f = 0; f < adapter.items.size(); f++) {
            if (adapter.items.get(f).event.entry != null && adapter.items.get(f).event.entry.id == shrink)
                adapter.items.get(f).count -= count;
        }

        LinkedList<CounterItem> buyItems = new LinkedList<>();

        for (int f = 0; f < adapter.items.size(); f++) {
            CounterItem buyItem = adapter.items.get(f);
            buyItems.add(buyItem);
        }

        listView.setAdapter(new AutobuyAdapter(buyItems, true));
    }

    public final void open(ActionEvent event, int id, int matchType) {
        adjustItem(event, id, matchType);
    }

    /**
     * Places event into a row: id is the amount, and matchType, unless -1, is passed to setSlot.
     * Both modes search the same way: first the non-blank row with the same event index, then the
     * first blank row. With neither, a toast says all slots are full and nothing changes.
     */
    public final void adjustItem(ActionEvent event, int id, int matchType) {
        if (withdrawing) {
            if (listView == null)
                return;

            CounterItem buying = null;
            LinkedList<CounterItem> items = ((AutobuyAdapter) listView.getAdapter()).items;

            if (items == null)
                return;

            // find a matching item
            for (CounterItem item : items) {
                // is this even an item
                if (item.event.entry == null)
                    continue;

                // Rows match on event.index, not entry id, so events with the same index share one
                // row.
                if (item.event.index == event.index) {
                    buying = item;
                    break;
                }
            }

            // didn't find the item
            if (buying == null) {
                if (items == null)
                    return;

                // try to find a blank spot
                for (CounterItem item : items) {
                    // look for a blank spot to put the item
                    if (item.event.entry == null) {
                        buying = item;
                        break;
                    }
                }

                // no blank spot
                if (buying == null) {
                    final Toast toast = Toast.makeText(ClientMain.activity, "Can't add anymore items: all slots are occupied.", Toast.LENGTH_LONG);

                    if (toast == null)
                        return;
                    toast.show();
                    return;
                }
            }

            // copy if you need to
            if (buying.event.entry == null) {
                // A blank row gets its own copy of the entry with slot set to id; a filled row
                // adds id to slot, so id 2 given twice ends at slot 4.
                if (event.entry == null)
                    return;

                // copy new instance of the other entry and assign it as ours
                buying.event.entry = event.entry.copy();
                buying.event.index = event.index;
                buying.event.entry.slot = id;
            } else
                buying.event.entry.slot += id;

            // assign this slot
            if (matchType != -1) {
                if (buying == null)
                    return;

                buying.setSlot(matchType);
            }

            ListView list = listView;
            // The adapter is rebuilt over the same list so the list view redraws the changed row.
            AutobuyAdapter adp = new AutobuyAdapter(items, confirmed);

            if (list == null)
                return;
            list.setAdapter(adp);

            // Only before confirmation is the amount taken out of the cart at once.
            if (!confirmed) {
                // shrink in cart
                HashMap<Integer, EntryWrapper> cartItems = ClientMain.player.extras;
                Integer id2 = event.index;

                if (cartItems == null)
                    return;
                EntryWrapper find = cartItems.get(id2);

                // When no cart entry has the same index, the entry id is logged and the method
                // returns before the inventory state is set.
                if (find == null) {
                    final StringBuilder builder = LookupTables.newBuilder("Couldn't find cart item ");
                    final int entry = event.entry.id;

                    if (builder == null)
                        return;
                    builder.append(entry);

                    if (builder == null)
                        return;
                    builder.append(" to withdraw");

                    if (builder == null)
                        return;
                    Logger.log(builder.toString());
                    return;
                }

                // make sure you subtract
                find.count -= id;

                // if the item is RIP
                if (find.count <= 0) {
                    // A cart count of 5 withdrawn by 5 reaches 0, so the entry is removed instead
                    // of being kept at zero or below.
                    HashMap<Integer, EntryWrapper> map2 = ClientMain.player.extras;
                    Integer id3 = event.index;

                    if (map2 == null)
                        return;
                    map2.remove(id3);
                }

                InventoryFragment state = ClientMain.activity.hud.inventory;

                if (state == null)
                    return;
                // State 4 matches what setMode sets for withdrawing and is set again after the
                // cart changed.
                state.setState(4);
            }
            return;
        }

        // The adding mode starts here: the same row search and slot update, plus addCount.
        if (listView == null)
            return;

        CounterItem matchingCounter = null;
        LinkedList<CounterItem> listCounters = ((AutobuyAdapter) listView.getAdapter()).items;

        if (listCounters == null)
            return;

        // find a matching item
        for (CounterItem item : listCounters) {
            if (item.event.entry != null && item.event.index == event.index) {
                matchingCounter = item;
                break;
            }
        }

        // didn't find the item
        if (matchingCounter == null) {
            if (listCounters == null)
                return;

            // try to find a blank spot
            for (CounterItem item : listCounters) {
                // look for a blank spot to put the item
                if (item.event.entry == null) {
                    matchingCounter = item;
                    break;
                }
            }

            // no blank spot
            if (matchingCounter == null) {
                final Toast toast = Toast.makeText(ClientMain.activity, "Can't add anymore items: all slots are occupied.", Toast.LENGTH_LONG);

                if (toast == null)
                    return;
                toast.show();
                return;
            }
        }

        // copy if you need to
        if (matchingCounter.event.entry == null) {
            if (event.entry == null)
                return;

            // copy new instance of the other entry and assign it as ours
            matchingCounter.event.entry = event.entry.copy();
            matchingCounter.event.index = event.index;
            matchingCounter.event.entry.slot = id;
        } else
            matchingCounter.event.entry.slot += id;

        // assign this slot
        if (matchType != -1) {
            if (matchingCounter == null)
                return;

            matchingCounter.setSlot(matchType);
        }

        // The row's count grows by id only when id is not -1, while slot above takes id in every
        // case.
        if (id != -1) {
            if (matchingCounter == null)
                return;

            // add this count
            matchingCounter.addCount(id);
        }

        ListView list = listView;
        AutobuyAdapter adp = new AutobuyAdapter(listCounters, confirmed);

        if (list == null)
            return;
        list.setAdapter(adp);
    }

    
    public final void submit() {
        if (withdrawing) {
            // the shop's goods go back to the cart's counts (adjustItem took them off)
            for (int f = 0; f < listView.getCount(); f++) {
                CounterItem counter = (CounterItem) listView.getItemAtPosition(f);
                // For an index not yet in the cart, merge stores the row's entry object itself;
                // for one already there, its count grows by the row's slot, so a count of 3 with
                // slot 2 becomes 5.
                if (counter.event.entry != null)
                    ClientMain.player.extras.merge(counter.event.index, counter.event.entry, (held, put) -> { held.count += put.slot; return held; });
            }
            ClientMain.activity.hud.inventory.refresh();

            // With confirmed set, command 10 is sent and the rows stay; otherwise the rows are
            // cleared and an empty ClientRequest is sent.
            if (confirmed) {
                // confirm it
                ClientMain.connection.send(new CommandMessage(10));

                confirmed = false;
            } else {
                clearItems();

                ClientMain.connection.send(new ClientRequest("", false, null));
            }
        } else {
            // Both branches leave the same number of rows, all blank; only a confirmed round first
            // sends message 10 and clears the flag.
            if (confirmed) {
                ClientMain.connection.send(new Message(10, (EmptyHolder) null, (EmptyHolder) null));
        
                // clear the counters
                int total = listView.getCount();
                fillList(total);
        
                confirmed = false;
            } else {
                // get the current count
                int current = listView.getCount();
                fillList(current);
            }
        }
    }

    
    /**
     * Returns the window to its starting look: blank rows, empty search, count 0 and a refreshed
     * inventory.
     */
    public final void resetView() {
        clearItems();

        searchInput.setText("");

        countInput.setText("0");

        BaseActivity baseState = ClientMain.activity.hud.inventory;

        // With no inventory the method stops here, so the search and submit views below keep their
        // visibility.
        if (baseState == null)
            return;
        baseState.refresh();

        // main shows
        searchInput.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHidden() {
        // vendingState is turned off before submit runs.
        ClientMain.activity.hud.vendingState.setEnabled(false);
        submit();
    }

    @Override
    public void onShown() {
        // Turns vendingState on and resets the view, so each opening starts with blank rows.
        ClientMain.activity.hud.vendingState.setEnabled(true);
        resetView();
    }
}
