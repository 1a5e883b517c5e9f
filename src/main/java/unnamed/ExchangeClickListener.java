/*
 * Click handler for a barter shop's buttons: mode 0 closes the shop and any other mode submits the
 * items in the shop's adapter. An empty list closes the shop instead of sending anything. Outside
 * exchangeMode, each item's first requirement is matched against ClientMain.player.entries, and an
 * EditTextDelegate packet is sent with the matched slots. If any item has no match, a toast is
 * shown and nothing is sent. In exchangeMode a Matrix4 packet is sent with the items alone. After
 * a send, the cart view gets a fresh empty adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.keplerproject.luajava.CPtr;

public final class ExchangeClickListener implements View.OnClickListener
{
    public final int mode;
    public final BarterShop shop;
    
    @Override
    public void onClick(final View view) {
        // default is written before case 0, but the switch dispatches by value, so only mode 0
        // reaches the close path; every path in default returns, so it never falls into case 0.
        switch (this.mode) {
            default: {
                final BarterShop shop = this.shop;
                if (shop == null) {
                    new BoardScreen().refresh();
                    return;
                }
                final BarterListAdapter adapter = shop.getAdapter();
                if (adapter == null) {
                    throw new LoadException();
                }
                final BarterItem[] items = adapter.items;
                if (items.length == 0) {
                    if (shop == null) {
                        final Object o = new Object();
                        new ObjectHolder<>().set(o);
                        return;
                    }
                    shop.close();
                    return;
                }
                else {
                    final ConnectionThread connection;
                    Packet packet;
                    if (!shop.exchangeMode) {
                        // slots[i] stays 0 until an inventory entry meets item i's requirement,
                        // then holds that entry's key plus 2 (key 5 gives 7).
                        final int[] slots = new int[items.length];
                        for (int i = 0; i < items.length; ++i) {
                            // Only the first requirement, needs[0], of each item is checked.
                            final RecordHeader5 headers = items[i].needs[0];
                            final HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
                            if (entries == null) {
                                new StateHelper().isStateful();
                                return;
                            }
                            // The loop does not stop at the first match, so if several entries
                            // qualify the last one in HashMap iteration order is used.
                            for (final Map.Entry<Integer, EntryWrapper> entry : entries.entrySet()) {
                                final EntryWrapper entryWrapper = entry.getValue();
                                // A match needs the same id, a count of at least value and a bonus
                                // of at least flags; a requirement (12, 3, 0) matches an entry
                                // with id 12, count 5, bonus 0.
                                if (entryWrapper.id == headers.key && entryWrapper.count >= headers.value && entryWrapper.bonus >= headers.flags) {
                                    final Integer key = entry.getKey();
                                    if (key == null) {
                                        new TaskFactory().create();
                                        return;
                                    }
                                    slots[i] = key + 2;
                                }
                            }
                            // The first unmatched item ends the whole submit, so later items are
                            // not checked and no packet is sent.
                            if (slots[i] == 0) {
                                final View view2 = shop.view;
                                if (view2 == null) {
                                    new ViewHelper().getLocalMatrix();
                                    return;
                                }
                                final Context context = view2.getContext();
                                final MessageTableLoader messageTable = ClientMain.data.tables.messages;
                                if (messageTable == null) {
                                    new AlphaHelper().getAlpha();
                                    return;
                                }
                                // Message 3557 is used, or the fallback text if the table lacks
                                // it; duration 0 is Toast.LENGTH_SHORT.
                                final Toast toast = Toast.makeText(context, (CharSequence)messageTable.getMessageOr(3557, "Not enough items for exchange"), 0);
                                if (toast == null) {
                                    new CPtr().getPeer();
                                    return;
                                }
                                toast.show();
                                return;
                            }
                        }
                        connection = ClientMain.connection;
                        packet = new EditTextDelegate(items, slots);
                        if (connection == null) {
                            new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffffb));
                            return;
                        }
                    }
                    else {
                        connection = ClientMain.connection;
                        // In exchangeMode no local inventory check is made before sending.
                        packet = new Matrix4(items);
                    }
                    connection.send(packet);
                    // Replacing the adapter with an empty array clears the cart on screen and in
                    // the adapter the next click reads.
                    shop.cartView.setAdapter(new BarterListAdapter(shop, new BarterItem[0]));
                    return;
                }
            }
            case 0: {
                final BarterShop shop2 = this.shop;
                if (shop2 == null) {
                    new ViewHelper().setRotation(Float.MIN_VALUE);
                    return;
                }
                shop2.close();
            }
        }
    }
    
    public ExchangeClickListener(final BarterShop shop, final int mode) {
        this.mode = mode;
        this.shop = shop;
    }
}
