/*
 * Handles a click that confirms an amount for an item. It parses the amount dialog's text as an
 * integer and checks it against the item's entry count. Only an amount from 1 up to that count is
 * sent, as an OutgoingPacket2 through the shared client connection.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ClanSelectClickListener implements View.OnClickListener {
    public final StackCountHandler outer;
    public final ActionEvent item;

    public ClanSelectClickListener(StackCountHandler outer, ActionEvent item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // The amount is read from the dialog owned by the activity of the outer handler.
        var idx = outer.activity.amountDialog;
        if (idx == null) {
            new ComponentActivity().onActivityResult(-6, 6, new Intent());
            return;
        }
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text; such input
        // is ignored.
        int index;
        try {
            index = Integer.parseInt(idx.getText());
        } catch (NumberFormatException e) {
            return;
        }
        // Amounts outside 1..the item count are ignored silently, so nothing is sent.
        if (index >= 1 && index <= item.entry.count) {
            var connection = ClientMain.connection;
            // The packet carries the item's index, the chosen amount and the constant 13. For
            // example, with entry.count 5, the text "3" sends (item.index, 3, 13), and "0" or "6"
            // sends nothing.
            var packet = new OutgoingPacket2(item.index, index, 13);
            if (connection == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            connection.send(packet);
        }
    }
}
