/*
 * Sends the rows of the shop's selected list to the server when a button is clicked, then
 * refreshes the shop list. The item adapter is read from shop.listSelected. Each row's id or list
 * position, and its count, are copied into parallel arrays. A request type chosen by shop.mode is
 * built from those arrays and sent over the shared ClientMain.connection. Modes 1, 7 and 4 send
 * item ids, while modes 2, 3 and 5 send list positions.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ButtonClickHandler implements View.OnClickListener
{
    public final NpcShopActivity shop;

    public ButtonClickHandler(NpcShopActivity shop)
    {
        this.shop = shop;
    }

    @Override
    public final void onClick(View v)
    {
        View contentView = shop.rootView;
        if (contentView == null)
        {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        GameActivity ctx = (GameActivity) contentView.getContext();
        ListView listView = shop.listSelected;
        if (listView == null)
        {
            new BoardScreen().warnMissing();
            return;
        }
        ItemAdapter adapter = (ItemAdapter) listView.getAdapter();
        // A missing adapter or an empty item array sends nothing and also skips the list refresh
        // at the end.
        if (adapter == null) return;
        if (adapter.items == null || adapter.items.length == 0) return;
        int itemCount = adapter.items.length;

        BasePacket2 packet;

        // Parallel arrays: index i of itemIDs and amounts describe the same row.
        int [] itemIDs;
        int [] amounts;

        switch (shop.mode)
        {
            case 1:
            case 7:
                itemIDs = new int[itemCount];
                amounts = new int[itemCount];
                for (int i = 0; i < itemIDs.length; i++)
                {
                    itemIDs[i] = adapter.items[i].entry.id;
                    amounts[i] = adapter.items[i].entry.count;
                }

                // Modes 1 and 7 build identical arrays and differ only in packet type: mode 1
                // sends a PackedArrayWriter, mode 7 a ClientRequest tagged 15.
                if (shop.mode == 1)
                {
                    packet = new PackedArrayWriter(itemIDs, amounts);
                    ClientMain.connection.send(packet);
                    break;
                }

                packet = new ClientRequest(itemIDs, amounts, 15);
                if (ClientMain.connection == null)
                {
                    new Diagnostics().trace();
                    return;
                }
                ClientMain.connection.send(packet);
                break;
            case 2:
                itemIDs = new int[itemCount];
                amounts = new int[itemCount];

                for (int i = 0; i < itemIDs.length; i++)
                {
                    // Modes 2 and 3 send each row's list position rather than its item id.
                    itemIDs[i] = adapter.items[i].position;
                    amounts[i] = adapter.items[i].entry.count;
                }

                // The same array layout as mode 7, but with 12 in place of 15 as the third
                // ClientRequest argument.
                packet = new ClientRequest(itemIDs, amounts, 12);
                ClientMain.connection.send(packet);
                break;
            case 3:
                itemIDs = new int[itemCount];
                amounts = new int[itemCount];

                for (int i = 0; i < itemIDs.length; i++)
                {
                    itemIDs[i] = adapter.items[i].position;
                    amounts[i] = adapter.items[i].entry.count;
                }

                // Mode 3 also carries the shop's progressId and progressTotal ahead of the arrays.
                packet = new ProgressRequest(shop.progressId, shop.progressTotal, itemIDs, amounts);
                ClientMain.connection.send(packet);
                break;
            case 4:
                // With the extended setting, every row goes out as an ArrayRequestB. Otherwise
                // only the first row is sent, and its count is narrowed to short, so a count above
                // 32767 wraps; for example, 40000 becomes -25536.
                if (ClientMain.settings.useExtended)
                {
                    itemIDs = new int[itemCount];
                    amounts = new int[itemCount];

                    for (int i = 0; i < itemIDs.length; i++)
                    {
                        itemIDs[i] = adapter.items[i].entry.id;
                        amounts[i] = adapter.items[i].entry.count;
                    }

                    packet = new ArrayRequestB(itemIDs, amounts);
                }
                else
                {
                    packet = new ShortPacket(adapter.items[0].entry.id, (short) adapter.items[0].entry.count);
                }
                ClientMain.connection.send(packet);
                break;
            case 5:
                itemIDs = new int[adapter.items.length];
                amounts = new int[adapter.items.length];
                for (int i = 0; i < adapter.items.length; i++)
                {
                    // Mode 5 offsets each position by 2, so rows at positions 0, 1 and 2 are sent
                    // as 2, 3 and 4.
                    itemIDs[i] = adapter.items[i].position + 2;
                    amounts[i] = adapter.items[i].entry.count;
                }

                // The Message also carries the mode value itself, which is 5 here, and a constant
                // 1.
                Message msg = new Message(amounts, shop.mode, 1, itemIDs);
                if (ClientMain.connection == null)
                {
                    new ErrorReporter().logError();
                    return;
                }
                ClientMain.connection.send(msg);
            // Mode 5 has no break and falls into this empty default. Modes not listed send nothing
            // but still reach the refresh below.
            default:
        }
        // After a send, the shop list is refreshed to show the new state.
        if ((shop != null))
        {
            shop.refreshList();
            return;
        }
        LayoutHelper2 helper = new LayoutHelper2();
        LinearLayoutManager layoutManager = new LinearLayoutManager();
        layoutManager._̧̞͝(helper);
    }
}
