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

    public boolean withdrawing;
    public boolean confirmed;

    public ItemSellClickListener clickListener = new ItemSellClickListener(this);

    public final void setMode(int length, boolean sellMode) {
        refresh();
        this.withdrawing = sellMode;
        if (sellMode) {
            titleText.setText(ClientMain.resources.tables.messages.getMessage(225));
            countInput.setVisibility(View.INVISIBLE);

            ClientMain.context.game.slotState.applyState(4);
        } else {
            titleText.setText(ClientMain.resources.tables.messages.getMessage(1721));
            countInput.setVisibility(View.VISIBLE);
            countInput.setEnabled(true);

            ClientMain.context.game.slotState.applyState(1);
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

        searchInput.setHint(ClientMain.resources.tables.messages.getMessage(283));
    }

    public final void clearItems() {
        for (int f = 0; f < listView.getCount(); f++) {
            CounterItem counter = (CounterItem) listView.getItemAtPosition(f);
            if (counter.item.entry != null)
                counter.clear();
        }

        this.fillList(listView.getCount());
    }

    public final void fillList(int length) {
        LinkedList<CounterItem> itemList = new LinkedList<>();

        for (int f = 0; f < length; f++)
            itemList.add(null);

        listView.setAdapter(new AutobuyAdapter(itemList, false));
    }

    public final void updateTotal(int shrink, int count, int price) {
        countInput.setText(String.format(ClientMain.resources.tables.messages.getMessage(1736), CryptoUtil.formatPrice(price)));

        final ListView shopList = ClientMain.context.game.shop.listView;
        final AutobuyAdapter adapter = ((AutobuyAdapter) shopList.getAdapter());

        for (int f = 0; f < adapter.items.size(); f++) {
            if (adapter.items.get(f).item.entry.itemId == shrink)
                adapter.items.get(f).count -= count;
        }

        LinkedList<CounterItem> buyItems = new LinkedList<>();

        for (int f = 0; f < adapter.items.size(); f++) {
            CounterItem buyItem = adapter.items.get(f);
            buyItems.add(buyItem);
        }

        listView.setAdapter(new AutobuyAdapter(buyItems, true));
    }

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
                if (item.item.entry == null)
                    continue;

                if (item.item.id == event.id) {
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
                    if (item.item.entry == null) {
                        buying = item;
                        break;
                    }
                }

                // no blank spot
                if (buying == null) {
                    final Toast toast = Toast.makeText(ClientMain.context, "Can't add anymore items: all slots are occupied.", Toast.LENGTH_LONG);

                    if (toast == null)
                        return;
                    toast.show();
                    return;
                }
            }

            // copy if you need to
            if (buying.item.entry == null) {
                if (event.entry == null)
                    return;

                // copy new instance of the other entry and assign it as ours
                buying.item.entry = event.entry.copy();
                buying.item.id = event.id;
                buying.item.entry.quantity = id;
            } else
                buying.item.entry.quantity += id;

            // assign this slot
            if (matchType != -1) {
                if (buying == null)
                    return;

                buying.setSlot(matchType);
            }

            ListView list = listView;
            AutobuyAdapter adp = new AutobuyAdapter(items, confirmed);

            if (list == null)
                return;
            list.setAdapter(adp);

            if (!confirmed) {
                // shrink in cart
                HashMap<Integer, EntryWrapper> cartItems = ClientMain.session.cart.cartItems;
                Integer id2 = event.id;

                if (cartItems == null)
                    return;
                EntryWrapper find = cartItems.get(id2);

                if (find == null) {
                    final StringBuilder builder = LookupTables.newBuilder("Couldn't find cart item ");
                    final int entry = event.entry.itemId;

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
                find.quantity -= id;

                // if the item is RIP
                if (find.quantity <= 0) {
                    HashMap<Integer, EntryWrapper> map2 = ClientMain.session.cart.cartItems;
                    Integer id3 = event.id;

                    if (map2 == null)
                        return;
                    map2.remove(id3);
                }

                SlotStateHolder state = ClientMain.context.game.slotState;

                if (state == null)
                    return;
                state.setStateCode(4);
            }
            return;
        }

        if (listView == null)
            return;

        CounterItem matchingCounter = null;
        LinkedList<CounterItem> listCounters = ((AutobuyAdapter) listView.getAdapter()).items;

        if (listCounters == null)
            return;

        // find a matching item
        for (CounterItem item : listCounters) {
            if (item.item.entry != null && item.item.id == event.id) {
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
                if (item.item.entry == null) {
                    matchingCounter = item;
                    break;
                }
            }

            // no blank spot
            if (matchingCounter == null) {
                final Toast toast = Toast.makeText(ClientMain.context, "Can't add anymore items: all slots are occupied.", Toast.LENGTH_LONG);

                if (toast == null)
                    return;
                toast.show();
                return;
            }
        }

        // copy if you need to
        if (matchingCounter.item.entry == null) {
            if (event.entry == null)
                return;

            // copy new instance of the other entry and assign it as ours
            matchingCounter.item.entry = event.entry.copy();
            matchingCounter.item.id = event.id;
            matchingCounter.item.entry.quantity = id;
        } else
            matchingCounter.item.entry.quantity += id;

        // assign this slot
        if (matchType != -1) {
            if (matchingCounter == null)
                return;

            matchingCounter.setSlot(matchType);
        }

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

    @Override
    public final void submit() {
        if (withdrawing) {
            if (confirmed) {
                // confirm it
                ClientMain.connection.send(new CommandMessage(10));

                confirmed = false;
            } else {
                clearItems();

                ClientMain.connection.send(new ClientRequest("", false, null));
            }
        } else {
            if (confirmed) {
                ClientMain.connection.send(new ConfirmMessage(10, (ConfirmPart) null, (ConfirmPart) null));
        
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

    @Override
    public final void resetView() {
        clearState();

        searchInput.setText("");

        countInput.setText("0");

        BaseActivity baseState = ClientMain.context.game.slotState == null ? null : ClientMain.context.game.slotState;

        if (baseState == null)
            return;
        baseState.refresh();

        // main shows
        searchInput.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }
}
