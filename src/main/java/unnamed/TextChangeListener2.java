/*
 * Handles a click by parsing the holder's text as a count and passing it, capped at limits.max, to
 * setCount.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class TextChangeListener2 implements View.OnClickListener {
    public final ActionEvent action;

    public TextChangeListener2(ActionEvent action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ActionEvent event = action;
        Objects.requireNonNull(event);
        try {
            int count = Integer.parseInt(event.inputDialog.getInputText());
            // Counts below 1 and non-numeric text change nothing; with a max of 10, an entry of 12
            // becomes 10.
            if (count >= 1) {
                int max = event.entry.count;
                int clamped = count > max ? max : count;
                event.dispatchAction(event.item, clamped);
            }

        } catch (NumberFormatException e) {
        }

    }
}
