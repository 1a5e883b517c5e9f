/*
 * On click, parses the counter's input value as an int and applies it as the count; non-numeric or
 * out-of-range text is ignored, leaving the count unchanged.
 */
package unnamed;

import android.view.View;

public final class NumericClickListener implements View.OnClickListener {
    public final CounterItem counter;

    public NumericClickListener(CounterItem counter) {
        this.counter = counter;
    }

    @Override
    public final void onClick(View v) {
        try {
            String value = this.counter.dialog.getInputText();
            this.counter.setCount(Integer.parseInt(value));
        } catch (NumberFormatException e) {
        }
    }
}
