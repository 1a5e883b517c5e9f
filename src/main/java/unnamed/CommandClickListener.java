/*
 * Handles a choice in an item's command dialog. Button 0 sends a packet naming the holder's item
 * id with no emotion type. Any other button stores the emotion mapped from that item id into the
 * clan info and then refreshes the menu's controller.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CommandClickListener implements DialogInterface.OnClickListener {
    public final ItemLongClickListener menu;
    public final ItemHolder itemHolder;

    public CommandClickListener(ItemLongClickListener commandMenu, ItemHolder itemHolder) {
        this.menu = commandMenu;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            ConnectionThread connection = ClientMain.connection;
            OutgoingPacket outgoingPacket = new OutgoingPacket(this.itemHolder.itemId, (EmotionTypes) null);
            if (connection == null) {
                Object obj = new Object();
                new Releaser().release(obj);
            } else {
                connection.send(outgoingPacket);
            }
        } else {
            GameHud clanInfo = ClientMain.activity.hud;
            // The emotion id is derived from the item id at click time, not at construction.
            int emotionId = EmotionTypes.getEmotionIdForItemId(this.itemHolder.itemId);
            if (clanInfo == null) {
                int[] iArr = new int[6];
                RecyclerScrollListener recyclerScrollListener = new RecyclerScrollListener();
                new LinearLayoutManager()._̾͋ͩ(recyclerScrollListener, iArr);
                return;
            }
            clanInfo.update(4, emotionId, -1, 0, 0);
            // The refresh comes after the clan info update, so the view is redrawn only once the
            // change is stored.
            Controller controller = ClientMain.activity.hud.toggleA;
            if (controller == null) {
                new PlaceholderView().getTranslateY();
            } else {
                controller.refreshView();
            }
        }
    }
}
