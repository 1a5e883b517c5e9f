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
        View contentView = shop.contentView;
        if (contentView == null)
        {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        GameActivity ctx = (GameActivity) contentView.getContext();
        ListView listView = shop.listView;
        if (listView == null)
        {
            new BoardScreen().warnMissing();
            return;
        }
        ItemAdapter adapter = (ItemAdapter) listView.getAdapter();
        if (adapter == null) return;
        if (adapter.items == null || adapter.items.length == 0) return;
        int itemCount = adapter.items.length;

        BasePacket2 packet;

        int [] itemIDs;
        int [] amounts;

        switch (shop.shopMode)
        {
            case 1:
            case 7:
                itemIDs = new int[itemCount];
                amounts = new int[itemCount];
                for (int i = 0; i < itemIDs.length; i++)
                {
                    itemIDs[i] = adapter.items[i].item.itemId;
                    amounts[i] = adapter.items[i].item.count;
                }

                if (shop.shopMode == 1)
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
                    itemIDs[i] = adapter.items[i].slot;
                    amounts[i] = adapter.items[i].item.count;
                }

                packet = new ClientRequest(itemIDs, amounts, 12);
                ClientMain.connection.send(packet);
                break;
            case 3:
                itemIDs = new int[itemCount];
                amounts = new int[itemCount];

                for (int i = 0; i < itemIDs.length; i++)
                {
                    itemIDs[i] = adapter.items[i].slot;
                    amounts[i] = adapter.items[i].item.count;
                }

                packet = new ProgressRequest(shop.progressId, shop.progressTotal, itemIDs, amounts);
                ClientMain.connection.send(packet);
                break;
            case 4:
                if (ClientMain.settings.useExtended)
                {
                    itemIDs = new int[itemCount];
                    amounts = new int[itemCount];

                    for (int i = 0; i < itemIDs.length; i++)
                    {
                        itemIDs[i] = adapter.items[i].item.itemId;
                        amounts[i] = adapter.items[i].item.count;
                    }

                    packet = new ArrayRequestB(itemIDs, amounts);
                }
                else
                {
                    packet = new ShortPacket(adapter.items[0].item.itemId, (short) adapter.items[0].item.count);
                }
                ClientMain.connection.send(packet);
                break;
            case 5:
                itemIDs = new int[adapter.items.length];
                amounts = new int[adapter.items.length];
                for (int i = 0; i < adapter.items.length; i++)
                {
                    itemIDs[i] = adapter.items[i].slot + 2;
                    amounts[i] = adapter.items[i].item.count;
                }

                Message msg = new Message(amounts, shop.messageType, 1, itemIDs);
                if (ClientMain.connection == null)
                {
                    new ErrorReporter().logError();
                    return;
                }
                ClientMain.connection.send(msg);
            default:
        }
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
