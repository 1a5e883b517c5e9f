package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * A row of the own shop's list (vending from the cart, or the buying store): the item in it (its event: the entry and
 * its index; an empty row has no entry), its amount (count: typed in the box a tap on the item opens, "Change item
 * amount"; the amount the vending shop puts up is also its item's slot, as the shop's packet reads it) and its price
 * (stack: typed in the box of the row's Price button, shown beside the item), the row's views and its buttons; its
 * second button empties it.
 */
public final class CounterItem implements View.OnClickListener {
    public final ActionEvent event;
    public int amount;
    public int stack;
    public int count;
    public boolean disabled;
    public boolean unlocked;
    public RelativeLayout layout;
    public Button buyButton;
    public Button secondaryButton;
    /** The amount box a tap on the item opens (AmountClickListener) and what its OK does with the number typed. */
    public InputDialog dialog;
    public final View.OnClickListener listener = new NumericClickListener(this);
    /** The price box the Price button opens. */
    public InputDialog priceDialog;
    public final View.OnClickListener buyListener = this;
    public final View.OnClickListener sellListener = this;
    public final View.OnClickListener viewListener = new AmountClickListener(this);

    public CounterItem(EntryWrapper entry, int id, int amount, boolean disabled) {
        this(entry, id, amount, 0, disabled);
    }

    /** A row of no amount yet takes the amount its item was put up with (its slot). */
    public CounterItem(EntryWrapper entry, int id, int amount, int stack, boolean disabled) {
        event = new ActionEvent(entry, id);
        this.amount = amount == 0 && entry != null && entry.slot > 0 ? entry.slot : amount;
        this.count = this.amount;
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

    // The amount typed: the row's, and the amount its item is put up with.
    public final void setCount(int count) {
        this.count = count;
        if (event.entry != null) {
            event.entry.slot = count;
        }
        setAmount(count);
    }

    public final void addCount(int n) {
        setCount(count + n);
    }

    // The price the packet gives the row's item (the opened shop's, 0x0136 and 0x0813).
    public final void setSlot(int slot) {
        setStack(slot);
    }

    public final void setAmount(int amount) {
        this.amount = amount;
        if (event.amountView != null) {
            event.amountView.setText(String.valueOf(amount));
        }
    }

    public final void setStack(int stack) {
        this.stack = stack;
        if (event.layout != null) {
            TextView price = event.layout.findViewById(R.id.text_view_price);
            price.setText(NumberFormatter.format(stack) + " Z");
            price.setVisibility(View.VISIBLE);
        }
    }

    // The Price button opens the price box, whose OK sets the price; the second button empties the row.
    @Override
    public final void onClick(View view) {
        if (view == secondaryButton) {
            clear();
            event.bind(event.layout);
            buyButton.setVisibility(View.INVISIBLE);
            secondaryButton.setVisibility(View.INVISIBLE);
        } else if (priceDialog != null && view == priceDialog.button) {
            try {
                setStack(Integer.parseInt(priceDialog.getInputText()));
            } catch (NumberFormatException e) {
            }
        } else {
            priceDialog = new InputDialog("Change item price", true, String.valueOf(stack), this);
            priceDialog.show();
        }
    }
}
