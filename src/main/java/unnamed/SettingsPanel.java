package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * The trade window: the items each side offers (own side and the other's), each side's option
 * (null while none), the price offered, and the window's controls.
 */
public final class SettingsPanel extends BaseActivity {
    public SettingsPanel() {
        super(com.arunafeltzro.andro.R.layout.trade);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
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
    private LinkedList<ActionEvent> own = new LinkedList<>();
    private LinkedList<ActionEvent> other = new LinkedList<>();
    private Object ownOption;
    private Object otherOption;

    /** The items of one side (true: the player's own). */
    public final LinkedList<ActionEvent> getEntries(boolean mine) {
        return mine ? own : other;
    }

    public final void setEntries(boolean mine, LinkedList<ActionEvent> list) {
        if (mine) {
            own = list;
        } else {
            other = list;
        }
    }

    /** Shows the window (the deal was accepted: PacketDispatcher4 kind 3) with the offered price. */
    public final void refresh() {
        show();
        if (priceView != null) {
            priceView.setText(String.valueOf(price));
        }
    }

    public final void setOption(boolean mine, Object option) {
        if (mine) {
            ownOption = option;
        } else {
            otherOption = option;
        }
    }
}
