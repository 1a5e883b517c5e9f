package unnamed;

import android.content.DialogInterface;

/** The action picked in an item's action list. */
public final class ChoiceClickListener2 implements DialogInterface.OnClickListener {
    public final ActionEvent event;

    public ChoiceClickListener2(ActionEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        event.dispatchAction(event.items[which], -1);
    }
}
