/*
 * Shared click handler whose fixed mode selects one of five actions: drop the connection, do
 * nothing, move the selected actor, use the item picked in a spinner, or send requests or open a
 * configured link. The static instances cover modes 0 to 4, and any other mode falls into the last
 * branch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import com.arunafeltzro.andro.R;

public final class ClickListener implements View.OnClickListener {
    public static final ClickListener ZERO = new ClickListener(0);
    public static final ClickListener ONE = new ClickListener(1);
    public static final ClickListener TWO = new ClickListener(2);
    public static final ClickListener THREE = new ClickListener(3);
    public static final ClickListener FOUR = new ClickListener(4);
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ClientMain.connection.reader.listener = null;
                ClientMain.connection.disconnect();
                ClientMain.instance.setConnecting(false);
                break;
            case 1:
                break;
            case 2:
                final MapController controller = ClientMain.mapController;
                final ActorView actor = controller.selectedActor;
                // With no actor selected, the click is ignored.
                if (actor == null)
                    return;
                controller.state.unitMove.handleClick(actor, null);
                break;
            case 3:
                GameActivity activity = (GameActivity) view.getContext();
                Spinner spinner = activity.findViewById(R.id.spinner1);
                // The selected item id becomes an array index after narrowing to int. The check
                // below rejects a missing list and any index outside 0 to length-1 before useItem
                // is reached.
                int itemId = (int) spinner.getSelectedItemId();
                ItemList items = ClientMain.instance.items;
                if (items == null || items.entries == null || itemId < 0 || itemId >= items.entries.length) {
                    Logger.warn("Invalid selection");
                    return;
                }
                ClientMain.useItem(items.entries[itemId]);
                break;
            default: // case 4:
                if (!ClientMain.config.isTrial) {
                    // Request 28 is sent first only when the session history is empty and the
                    // settings version is at least 20110614. Request 27 is sent in every non-trial
                    // case.
                    if (ClientMain.session.history.entries.size() < 1 && ClientMain.settings.version >= 20110614) {
                        ClientMain.connection.send(new ClientRequest(28));
                    }
                    ClientMain.connection.send(new ClientRequest(27));
                } else {
                    // Trial configurations send nothing and open config.url in a viewing activity
                    // instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ClientMain.config.url));
                    ClientMain.activity.startActivity(intent);
                }
                break;
        }
    }

    public ClickListener(int type) {
        mode = type;
    }
}
