/*
 * Builds an NPC buy/sell panel from the npcbuysell layout and wires its two buttons to listeners
 * that receive this dialog. On hide, the dialog takes itself out of the HUD's npcs collection and
 * detaches its layout from the HUD layer. When the sell_enabled preference is true, it also sends
 * request 13 to the server.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.arunafeltzro.andro.R;

import java.util.AbstractCollection;

public final class NpcBuySellDialog extends TaskBase {

    public int mode;
    public int npcId;
    /**
     * Both listeners are created with this dialog during field initialisation, before the
     * constructor body inflates the layout and finds the buttons.
     */
    public RemoveViewClickListener removeListener = new RemoveViewClickListener(this);
    public SellClickListener sellListener = new SellClickListener(this);
    public LinearLayout layout;
    public Button button1;
    public Button button2;

    public NpcBuySellDialog() {
        super();

        LinearLayout layout = (LinearLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.npcbuysell);
        this.layout = layout;

        Button button1 = (Button) this.layout.findViewById(R.id.button1);
        this.button1 = button1;

        Button button2 = (Button) this.layout.findViewById(R.id.button2);
        this.button2 = button2;

        button1.setOnClickListener(this.removeListener);
        button2.setOnClickListener(this.sellListener);
    }

    @Override
    public final void hide() {
        if (layout == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }

        // An unattached layout means the panel is already hidden, so a second hide call returns
        // here without removing anything again or sending another request.
        boolean hasParent = layout.getParent() != null;

        if (!hasParent) {
            return;
        }

        AbstractCollection collection;
        collection = ClientMain.activity.hud.npcs;
        if (collection == null) {
            new LayoutHelper().jumpToCurrentState();
            return;
        } else {
            collection.remove(this);

            ViewGroup root = ClientMain.activity.hud.hudLayer;
            LinearLayout layout1 = this.layout;
            if (root == null) {
                new ActorView().detach();
                return;
            }

            root.removeView(layout1);

            // The preference defaults to false, so request 13 is sent only when it has been stored
            // as true.
            if (ClientMain.prefs.getBoolean("sell_enabled", false)) {
                ConnectionThread connection = ClientMain.connection;
                ClientRequest request = new ClientRequest(13);
                if (connection == null) {
                    new ViewAlphaHelper().getAlpha();
                } else {
                    connection.send(request);
                }
            }
        }
    }

}
