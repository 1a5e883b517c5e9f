/*
 * Reacts to selection and completion events for a PageListPacket. Both callbacks first reset the
 * packet's index and all flag, then clear its meta list and the HUD item panel. onEvent then fills
 * the panel with the chosen entry's name, colour, icon and group label. It shows the panel with
 * this binder and asks the packet to fill in the entry, flagging it when the entry's id matches
 * one of six ids held by the packet. onDone instead sends a new IntArrayPacket(0, null) over the
 * connection.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MessageBinder implements MessageCallback {

    public final PageListPacket packet;

    public MessageBinder(PageListPacket packet) {
        this.packet = packet;
    }

    @Override
    public final void onEvent(ActionEvent event) {

        // The index is reset to 0 and all is turned off before the list is cleared, so the fill at
        // the end starts from index 0.
        packet.index = 0;
        packet.all = false;

        ArrayList<EntryWrapper> items = packet.meta;
        if (items == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        items.clear();
        ItemPanel currentPanel = ClientMain.activity.hud.panel;
        if (currentPanel == null) {
            new ErrorHandler().report(-1);
            return;
        }
        currentPanel.clear();

        ItemPanel panel = ClientMain.activity.hud.panel;

        EntryWrapper target = event.entry;
        TextView nameView = panel.nameView;
        if (target == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        String name = target.getName();
        if (nameView == null) {
            new ResourceHolder().finalize();
            return;
        }
        nameView.setText(name);
        // The colour goes onto the same name view that just received the text.
        TextView colorView = panel.nameView;
        //noinspection ConstantConditions
        if (target == null) {
            new LabelHelper().update();
            return;
        }
        int color = target.getColor();
        if (colorView == null) {
            new IconHelper().refresh();
            return;
        }
        colorView.setTextColor(color);

        ImageView iconView = panel.iconView;
        if (iconView == null) {
            new IconDrawable().mutate();
            return;
        }
        iconView.setVisibility(View.VISIBLE);
        GameHud hud = ClientMain.activity.hud;
        ImageView boundIconView = panel.iconView;
        if (hud == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        hud.showEntry(boundIconView, target, false);

        // The panel stores the entry's typeId, which is also the key for the label lookup below.
        int panelTypeId = panel.typeId = target.typeId;
        TextView valueView = panel.valueView;
        HashMap names = ClientMain.groupState.labels;
        Integer key = panelTypeId;
        if (names == null) {
            new StateHelper().isStateful();
            return;
        }
        // A typeId that is missing from labels gives null, which setText shows as empty text.
        String value = (String) names.get(key);
        if (valueView == null) {
            new LinearLayoutManager()._͈̤̝(true);
            return;
        }
        valueView.setText(value);

        // The fill uses the entry's id, not the typeId stored on the panel above.
        int typeId = event.entry.id;

        boolean flag = false;
        // flag becomes true when the id equals any of the packet's A to F; for example, an id
        // equal to packet.C leads to fill(id, true).
        if (typeId == packet.A ||
                typeId == packet.B ||
                typeId == packet.C ||
                typeId == packet.D ||
                typeId == packet.E ||
                typeId == packet.F) {
            flag = true;
            //noinspection ConstantConditions
            if (packet == null) {
                new ComponentActivity().setContentView(-8);
                return;
            }
        }

        // The panel is shown with this binder before the packet fills it.
        panel.show(this);
        packet.fill(typeId, flag);

    }

    @Override
    public final void onDone() {
        packet.index = 0;
        packet.all = false;
        ArrayList<EntryWrapper> items = packet.meta;
        if (items == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPreStopped(activity);
            return;
        }
        items.clear();
        ItemPanel panel = ClientMain.activity.hud.panel;
        if (panel == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        panel.clear();
        ConnectionThread connection = ClientMain.connection;
        // The request is built before the connection check and is sent only when a connection
        // exists.
        IntArrayPacket request = new IntArrayPacket(0, null);
        if (connection == null) {
            new PacketQueue().flush();
            return;
        }
        connection.send(request);
    }

}
