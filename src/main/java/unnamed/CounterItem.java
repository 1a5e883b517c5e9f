package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * A row of the autobuy / vending list: the item in it (its event: the entry and its cart index; an empty row has no
 * entry), its amount (in the own shop: the price, set in the box its first button opens), the stack size, the row's
 * views and its buttons.
 */
public final class CounterItem {
    public final ActionEvent event;
    public int amount;
    public int stack;
    public int count;
    public boolean disabled;
    public boolean unlocked;
    public RelativeLayout layout;
    public Button buyButton;
    public Button secondaryButton;
    /** The box the first button opens (AmountClickListener) and what its OK does with the number typed. */
    public InputDialog dialog;
    public final View.OnClickListener listener = new NumericClickListener(this);
    public final View.OnClickListener buyListener = new AmountClickListener(this);
    public final View.OnClickListener sellListener = view -> clear();
    public final View.OnClickListener viewListener = view -> {
        if (dialog != null) {
            dialog.setText(String.valueOf(count));
        }
    };

    public CounterItem(EntryWrapper entry, int id, int amount, boolean disabled) {
        this(entry, id, amount, 0, disabled);
    }

    public CounterItem(EntryWrapper entry, int id, int amount, int stack, boolean disabled) {
        event = new ActionEvent(entry, id);
        this.amount = amount;
        this.count = amount;
        this.stack = stack;
        this.disabled = disabled;
    }

    // Empties the row.
    public final void clear() {
        event.entry = null;
        event.index = 0;
        amount = 0;
        count = 0;
        stack = 0;
    }

    public final void setCount(int count) {
        this.count = count;
        setAmount(count);
    }

    public final void addCount(int n) {
        setCount(count + n);
    }

    // The value the packet gives the row's item (the opened shop's price, 0x0136); the list is built again from amounts.
    public final void setSlot(int slot) {
        setCount(slot);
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
