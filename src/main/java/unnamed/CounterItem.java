package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * A row of the autobuy / vending list: the item in it (its event; an empty row has no entry), how
 * many to trade, the stack size, the row's views and its buttons.
 */
public final class CounterItem {
    public final ActionEvent event;
    public int amount;
    public int stack;
    public int count;
    public int slot = -1;
    public boolean disabled;
    public boolean unlocked;
    public RelativeLayout layout;
    public Button buyButton;
    public Button secondaryButton;
    public EditText input;
    public final View.OnClickListener buyListener = new NumericClickListener(this);
    public final View.OnClickListener sellListener = view -> clear();
    public final View.OnClickListener viewListener = view -> {
        if (input != null) {
            input.setText(String.valueOf(count));
        }
    };

    public CounterItem(EntryWrapper entry, int id, int amount, boolean disabled) {
        this(entry, id, amount, 0, disabled);
    }

    public CounterItem(EntryWrapper entry, int id, int amount, int stack, boolean disabled) {
        event = new ActionEvent(entry, id);
        event.id = id;
        this.amount = amount;
        this.count = amount;
        this.stack = stack;
        this.disabled = disabled;
    }

    // Empties the row.
    public final void clear() {
        event.entry = null;
        event.id = 0;
        amount = 0;
        count = 0;
        stack = 0;
        slot = -1;
    }

    public final void setCount(int count) {
        this.count = count;
        setAmount(count);
    }

    public final void addCount(int n) {
        setCount(count + n);
    }

    // The inventory (or cart) slot the row's item comes from.
    public final void setSlot(int slot) {
        this.slot = slot;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
        if (event.amountView != null) {
            event.amountView.setText(String.valueOf(amount));
        }
    }

    public final void setStack(int stack) {
        this.stack = stack;
        if (secondaryButton != null) {
            secondaryButton.setText(String.valueOf(stack));
        }
    }
}
