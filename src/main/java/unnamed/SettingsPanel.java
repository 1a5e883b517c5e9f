package unnamed;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.LinkedList;

/**
 * The trade window: the items each side offers (the other's and the player's own), each side's option
 * (null while none), the zeny offered, and the window's controls. The other's side (title, grid, zeny) is
 * disabled when the other locks (0xEC 1), the own side when the player locks (0xEC 0).
 */
public final class SettingsPanel extends BaseActivity implements View.OnClickListener {
    public SettingsPanel() {
        super(R.layout.trade);
        titleView = rootView.findViewById(R.id.textView1);
        itemsLabel = rootView.findViewById(R.id.textView2);
        statusText = messageView = rootView.findViewById(R.id.textView3);
        hintView = priceView = rootView.findViewById(R.id.editText1);
        okButton = confirmButton = rootView.findViewById(R.id.button1);
        otherGrid = rootView.findViewById(R.id.gridView1);
        ownGrid = rootView.findViewById(R.id.gridView2);
        firstButton = leftButton = otherGrid;
        secondButton = rightButton = ownGrid;
        ownGrid.setOnItemClickListener(new ItemClickListener8(this));
        confirmButton.setOnClickListener(this);
        rootView.findViewById(R.id.button3).setOnClickListener(this);
        rootView.findViewById(R.id.button6).setOnClickListener(this);
    }

    /** Ok or Trade: confirm; Cancel and the close button: the deal is cancelled (0xED). */
    @Override
    public final void onClick(View view) {
        if (view == confirmButton) {
            confirm();
        } else {
            ClientMain.connection.send(new TradeCommand(1));
        }
    }

    /** While the window is open the inventory's item menu offers Add to trade (hud.mail). */
    @Override
    public void onShown() {
        ClientMain.activity.hud.mail.setEnabled(true);
    }

    @Override
    public void onHidden() {
        ClientMain.activity.hud.mail.setEnabled(false);
    }

    public int state;
    public long price;
    public TextView titleView;
    public TextView statusText;
    public TextView messageView;
    public TextView hintView;
    public TextView itemsLabel;
    public TextView priceView;
    public TextView okButton;
    public TextView confirmButton;
    public View firstButton;
    public View secondButton;
    public View leftButton;
    public View rightButton;
    public final GridView otherGrid;
    public final GridView ownGrid;
    public LinkedList<ActionEvent> own = new LinkedList<>();
    public LinkedList<ActionEvent> other = new LinkedList<>();
    public Object ownOption;
    public Object otherOption;

    /** The items of one side (true: the other's, 0xE9; false: the player's own, 0xEA). */
    public final LinkedList<ActionEvent> getEntries(boolean theirs) {
        return theirs ? other : own;
    }

    public final void setEntries(boolean theirs, LinkedList<ActionEvent> list) {
        if (theirs) {
            other = list;
        } else {
            own = list;
        }
        (theirs ? otherGrid : ownGrid).setAdapter(new ItemAdapter2(list));
    }

    /** Shows the window (the deal was accepted: PacketDispatcher4 kind 3), both sides empty. */
    @Override
    public final void refresh() {
        price = 0;
        setEntries(true, new LinkedList<>());
        setEntries(false, new LinkedList<>());
        show();
    }

    /**
     * Ok: the zeny typed are put in (0xE8 index 0; price once 0xEA takes them) and the offer locked (0xEB); Trade (both
     * locked): the deal is done (0xEF).
     */
    public final void confirm() {
        if ("Trade".contentEquals(confirmButton.getText())) {
            ClientMain.connection.send(new TradeCommand(2));
            return;
        }
        String typed = priceView.getText().toString();
        long zeny = typed.isEmpty() ? 0 : Long.parseLong(typed);
        if (zeny > 0) {
            ClientMain.connection.send(new ExtendedPacket(-2, (int) zeny));
        }
        ClientMain.connection.send(new TradeCommand(0));
    }

    public final void setOption(boolean mine, Object option) {
        if (mine) {
            ownOption = option;
        } else {
            otherOption = option;
        }
    }
}
