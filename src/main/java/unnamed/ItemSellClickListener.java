/*
 * Validates a vending form and sends one of two requests over ClientMain.connection. It reads the
 * shop name, and in one mode a count, from the controller's inputs, and reads the rows from its
 * list view. In withdrawing mode it sends a ClientRequest of index, slot and stack per item.
 * Otherwise it sends a Message with the parsed amount and an id, price and quantity per item. The
 * first check that fails shows a message-table toast, and nothing is sent, so a request never goes
 * out partly checked.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import java.util.LinkedList;

public final class ItemSellClickListener implements View.OnClickListener {
    /**
     * Supplies the search input, count input, list view and withdrawing flag. This listener only
     * reads them.
     */
    public final VendingController controller;

    @Override
    public final void onClick(View v) {
        VendingController controller = this.controller;
        EditText nameEdit = controller.searchInput;
        if (nameEdit == null) {
            return;
        }
        Editable nameText = nameEdit.getText();
        if (nameText == null) {
            return;
        }
        String sellName = nameText.toString();
        Context context;
        String message;
        Toast toast;
        // Failures that leave this block are shown as a long toast
        showLongToast: {
            // The name must be at least 4 characters long: "abc" fails with message 226 and "abcd"
            // passes.
            if (sellName != null && sellName.length() >= 4) {
                // The withdrawing branch never reads the count input; it only checks each item's
                // stack.
                if (controller.withdrawing) {
                    LinkedList<CounterItem> list = new LinkedList<>();
                    int i = 0;
                    while (true) {
                        // The list view is read again on each pass, so if it becomes null during
                        // the scan the method returns silently.
                        AdapterView<?> itemList = controller.listView;
                        if (itemList == null) {
                            return;
                        }
                        if (i >= itemList.getCount()) {
                            break;
                        }
                        itemList = controller.listView;
                        if (itemList == null) {
                            return;
                        }
                        CounterItem item = (CounterItem) itemList.getItemAtPosition(i);
                        // Rows without an entry are skipped, not treated as errors.
                        if (item.event.entry != null) {
                            // The first row with an entry and a stack below 1 stops the scan.
                            // Message 1726 is formatted with that item's name, and nothing is
                            // sent.
                            if (item.stack < 1) {
                                context = ClientMain.activity;
                                MessageTableLoader messages = ClientMain.data.tables.messages;
                                if (messages == null) {
                                    return;
                                }
                                String format = messages.getMessage(1726);
                                EntryWrapper wrapper = item.event.entry;
                                if (wrapper == null) {
                                    return;
                                }
                                message = String.format(format, wrapper.getName());
                                break showLongToast;
                            }
                            list.add(item);
                        }
                        i++;
                    }
                    // If no row had an entry, the error is this fixed English text, not a table
                    // message.
                    if (list.size() < 1) {
                        context = ClientMain.activity;
                        message = "Please specify at least one item for sell";
                        break showLongToast;
                    }
                    int size = list.size();
                    // Array slots follow list order, which is the row order of the list view.
                    EquipItemPacket[] packetItems = new EquipItemPacket[size];
                    for (int j = 0; j < size; j++) {
                        CounterItem sellItem = list.get(j);
                        packetItems[j] = new EquipItemPacket(sellItem.event.index, sellItem.event.entry.slot,
                                sellItem.stack);
                    }
                    ConnectionThread connection = ClientMain.connection;
                    ClientRequest request = new ClientRequest(sellName, true, packetItems);
                    if (connection == null) {
                        return;
                    }
                    connection.send(request);
                    return;
                }

                int amount;
                try {
                    // An empty or non-numeric count throws NumberFormatException and is reported
                    // with message 603.
                    amount = Integer.parseInt(controller.countInput.getText().toString());
                    // A count of 0 shows message 1731. A count above the settings' maxQuantity
                    // shows message 1732. Both use a short toast (duration 0).
                    if (amount == 0) {
                        Toast.makeText(ClientMain.activity, ClientMain.data.tables.messages.getMessage(1731), 0).show();
                        return;
                    }
                    if (amount > ClientMain.settings.limits.maxQuantity) {
                        Toast.makeText(ClientMain.activity, ClientMain.data.tables.messages.getMessage(1732), 0).show();
                        return;
                    }
                } catch (NumberFormatException e) {
                    context = ClientMain.activity;
                    MessageTableLoader messages = ClientMain.data.tables.messages;
                    if (messages == null) {
                        return;
                    }
                    Toast.makeText(context, messages.getMessage(603), 0).show();
                    return;
                }

                // This pass collects every row with an entry without checking values. Each item is
                // checked in the loop below.
                LinkedList<CounterItem> list = new LinkedList<>();
                int i = 0;
                while (true) {
                    AdapterView<?> itemList = controller.listView;
                    if (itemList == null) {
                        return;
                    }
                    if (i >= itemList.getCount()) {
                        break;
                    }
                    itemList = controller.listView;
                    if (itemList == null) {
                        return;
                    }
                    CounterItem item = (CounterItem) itemList.getItemAtPosition(i);
                    if (item.event.entry != null) {
                        list.add(item);
                    }
                    i++;
                }
                int size = list.size();
                ShapeEntry[] sellEntries = new ShapeEntry[size];
                // If no row has an entry, the code skips to message 1725 after the if block.
                if (size >= 1) {
                    for (int j = 0; j < size; j++) {
                        CounterItem sellItem = list.get(j);
                        // The item's count field is used as the price. 0 is rejected with message
                        // 1728 and anything above 9998 with message 1729, so 9998 is the largest
                        // price accepted.
                        int price = sellItem.count;
                        if (price == 0) {
                            context = ClientMain.activity;
                            MessageTableLoader messages = ClientMain.data.tables.messages;
                            if (messages == null) {
                                return;
                            }
                            String format = messages.getMessage(1728);
                            EntryWrapper wrapper = sellItem.event.entry;
                            if (wrapper == null) {
                                return;
                            }
                            Toast.makeText(context, String.format(format, wrapper.getName()), 0).show();
                            return;
                        }
                        if (price > 9998) {
                            context = ClientMain.activity;
                            MessageTableLoader messages = ClientMain.data.tables.messages;
                            if (messages == null) {
                                return;
                            }
                            String format = messages.getMessage(1729);
                            EntryWrapper wrapper = sellItem.event.entry;
                            if (wrapper == null) {
                                return;
                            }
                            Toast.makeText(context, String.format(format, wrapper.getName()), 0).show();
                            return;
                        }
                        // The stack is the quantity. 0 is rejected with message 1726 and anything
                        // above 99989999 with message 1727.
                        int quantity = sellItem.stack;
                        if (quantity == 0) {
                            context = ClientMain.activity;
                            MessageTableLoader messages = ClientMain.data.tables.messages;
                            if (messages == null) {
                                return;
                            }
                            String format = messages.getMessage(1726);
                            EntryWrapper wrapper = sellItem.event.entry;
                            if (wrapper == null) {
                                return;
                            }
                            Toast.makeText(context, String.format(format, wrapper.getName()), 0).show();
                            return;
                        }
                        if (quantity > 99989999) {
                            context = ClientMain.activity;
                            MessageTableLoader messages = ClientMain.data.tables.messages;
                            if (messages == null) {
                                return;
                            }
                            String format = messages.getMessage(1727);
                            EntryWrapper wrapper = sellItem.event.entry;
                            if (wrapper == null) {
                                return;
                            }
                            Toast.makeText(context, String.format(format, wrapper.getName()), 0).show();
                            return;
                        }
                        // This is reached only after both checks pass for this item. The largest
                        // accepted price, 9998, is below Short.MAX_VALUE (32767), so the short
                        // cast does not change it.
                        sellEntries[j] = new ShapeEntry(sellItem.event.entry.id, (short) price, quantity);
                    }
                    ConnectionThread connection = ClientMain.connection;
                    // Sent only after every item has passed, carrying the amount that was checked
                    // earlier.
                    Message request = new Message(amount, sellName, sellEntries);
                    if (connection == null) {
                        return;
                    }
                    connection.send(request);
                    return;
                }
                Toast.makeText(ClientMain.activity, ClientMain.data.tables.messages.getMessage(1725), 0).show();
                return;
            }
            // Reached only when the shop name is null or shorter than 4 characters.
            context = ClientMain.activity;
            MessageTableLoader messages = ClientMain.data.tables.messages;
            if (messages == null) {
                return;
            }
            message = messages.getMessage(226);
        }
        // Duration 1 is Toast.LENGTH_LONG. The other errors above use 0, LENGTH_SHORT.
        toast = Toast.makeText(context, message, 1);
        if (toast == null) {
            return;
        }
        toast.show();
    }

    public ItemSellClickListener(VendingController controller) {
        this.controller = controller;
    }
}
